package ludo.app.kanjilearning.feature.flashcard;

import a.b.d.d;

import android.databinding.k;

import java.util.Collections;
import java.util.List;

import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.IntListener;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class FlashCardViewModel extends FlashCardContract.ViewModel {
    private k<String> kanjiCount = new k<>();
    private k<String> progress2 = new k<>();
    public IntListener listener;
    public FlashCardPagerAdapter adapter;
    private AdManager admobManager;

    @Override
    public void loadKanjis(List<Kanji> kanjis) {
        b.d.b.i.b(kanjis, "kanjis");
        // Reorders the passed list in place, so the card order differs on each load.
        Collections.shuffle(kanjis);
        kanjiCount.a(String.valueOf(kanjis.size()));
        // Progress is 1-based and restarts at the first card on every load.
        progress2.a("1");
        adapter.setKanjis(kanjis);
        setEmpty(true);
    }

    @Override
    public void initialize(FlashCardPagerAdapter adapter, FlashcardExtra flashcardExtra, AdManager admobManager) {
        b.d.b.i.b(adapter, "adapter");
        b.d.b.i.b(flashcardExtra, "flashcardExtra");
        b.d.b.i.b(admobManager, "admobManager");
        // The extra goes to the presenter first, so the load started in onStart has a source to
        // read.
        getPresenter().setFlashcardExtra(flashcardExtra);
        this.adapter = adapter;
        this.admobManager = admobManager;
        listener = new IntListener() {
            @Override
            public void onSelected(int position) {
                // Pager positions start at 0, so position 2 is shown as "3".
                getProgress2().a(String.valueOf(position + 1));
            }
        };
    }

    public final FlashCardPagerAdapter getAdapter() {
        FlashCardPagerAdapter pagerAdapter = adapter;
        if (pagerAdapter == null)
            b.d.b.i.b("adapter");
        return pagerAdapter;
    }

    public final IntListener getListener() {
        IntListener listener = this.listener;
        if (listener == null)
            b.d.b.i.b("listener");
        return listener;
    }

    public final k<String> getKanjiCount() {
        return kanjiCount;
    }

    public final k<String> getProgress2() {
        return progress2;
    }

    @Override
    public void onStart() {
        // Once data is loaded it is not reloaded, so restarts keep the current card order.
        if (isLoaded())
            return;

        getPresenter().loadKanjis();
    }

    public final ToggleListener loadAd() {
        AdManager adManager = admobManager;
        if (adManager == null)
            b.d.b.i.b("mAdmobManager");
        // The ad callback's boolean is passed straight to setRetry.
        return adManager.createAdCallback(new d<Boolean>() {
            @Override
            public final void a(Boolean aBoolean) {
                setRetry(aBoolean);
            }
        });
    }
}
