/*
 * Feeds a view pager with one card fragment per kanji, building each fragment on demand from a
 * private list. setKanjis replaces that list as a whole. The state-saving base adapter calls
 * getCount for the page count and getItem for each page.
 */
package ludo.app.kanjilearning.feature.flashcard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemFragment;
import ludo.app.kanjilearning.model.Kanji;

public final class FlashCardPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Kanji> kanjis;

    public FlashCardPagerAdapter(FragmentManager fm) {
        super(fm);
        kanjis = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public final void setKanjis(List<Kanji> kanjis) {
        Intrinsics.checkParameterIsNotNull(kanjis, "kanjis");
        // The caller's elements are copied into the owned list rather than keeping the caller's
        // list, so later adds or removes on it do not change the pages. notifyDataSetChanged then
        // makes the pager read the new count.
        this.kanjis.clear();
        this.kanjis.addAll(kanjis);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kanjis.size();
    }

    public FlashCardItemFragment createFragment(int position) {
        // position must be between 0 and getCount() - 1, otherwise get throws
        // IndexOutOfBoundsException.
        return FlashCardItemFragment.Companion.newInstance(kanjis.get(position));
    }
}
