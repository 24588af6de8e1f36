package ludo.app.kanjilearning.feature.flashcard;

import android.support.v4.app.n;
import android.support.v4.app.t;

import java.util.ArrayList;
import java.util.List;

import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemFragment;
import ludo.app.kanjilearning.model.Kanji;

public final class FlashCardPagerAdapter extends t {
    private ArrayList<Kanji> kanjis;

    public FlashCardPagerAdapter(n fm) {
        super(fm);
        // Starts empty, so the pager has no pages until setKanjis runs.
        kanjis = new ArrayList<>();
    }

    @Override
    public android.support.v4.app.i a(int position) {
        return createFragment(position);
    }

    /**
     * Replaces the contents instead of appending; later changes to the argument list do not reach
     * the pager.
     */
    public final void setKanjis(List<Kanji> kanjis) {
        b.d.b.i.b(kanjis, "kanjis");
        this.kanjis.clear();
        this.kanjis.addAll(kanjis);
        c();
    }

    @Override
    public int b() {
        return kanjis.size();
    }

    /**
     * The position must lie in 0..size-1 of the last list set.
     */
    public FlashCardItemFragment createFragment(int position) {
        return FlashCardItemFragment.Companion.newInstance(kanjis.get(position));
    }
}
