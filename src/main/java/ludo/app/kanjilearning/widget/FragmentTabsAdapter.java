/*
 * Pager adapter backed by two parallel lists. addFragment appends a title and a fragment at the
 * same index, getItem and getPageTitle read both lists by that index, and the page count is the
 * number of fragments.
 */
package ludo.app.kanjilearning.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabsAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Both lists are appended together, so each title stays at the same index as its fragment.
     */
    public final void addFragment(String title, Fragment fragment) {
        this.titles.add(title);
        this.fragments.add(fragment);
    }

    @Override
    public  int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public FragmentTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Returns the adapter's own list, so any change to it changes the pages.
     */
    public final ArrayList<Fragment> getFragments() {
        return this.fragments;
    }
}
