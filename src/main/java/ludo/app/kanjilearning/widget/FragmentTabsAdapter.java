package ludo.app.kanjilearning.widget;

import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.r;

import java.util.ArrayList;

public final class FragmentTabsAdapter extends r {

    /**
     * titles and fragments are parallel lists: index i in one matches index i in the other.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<i> fragments = new ArrayList<>();

    @Override
    public i a(int position) {
        return this.fragments.get(position);
    }

    public final void addFragment(String title, i fragment) {
        this.titles.add(title);
        this.fragments.add(fragment);
    }

    @Override
    public  int b() {
        return this.fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return this.titles.get(position);
    }

    public FragmentTabsAdapter(n fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Returns the live list; adding to it directly skips titles and breaks that alignment.
     */
    public final ArrayList<i> getFragments() {
        return this.fragments;
    }
}
