package ludo.app.kanjilearning.feature.writing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ludo.app.kanjilearning.feature.writing.item.WritingFragment;
import ludo.app.kanjilearning.model.KanjiSet;

/**
 * Keeps one KanjiSet for its whole lifetime. New data is copied into it and the reference is never
 * replaced.
 */
public class WritingPagerAdapter extends FragmentStatePagerAdapter {

    private KanjiSet kanjiSet = new KanjiSet();

    public WritingPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // position indexes directly into the current kanji set.
        return WritingFragment.newInstance(kanjiSet.getKanji(position));
    }

    public KanjiSet getKanjiSet() {
        return kanjiSet;
    }

    @Override
    public int getCount() {
        // nextPage treats this value as the page count.
        return kanjiSet.getCount();
    }

    public void setKanjiSet(KanjiSet kanjiSet) {
        // Copies the kanjis into the existing set, so references from getKanjiSet stay valid.
        // notifyDataSetChanged runs once the copy is done.
        this.kanjiSet.setKanjis(kanjiSet.getKanjis());
        notifyDataSetChanged();
    }
}
