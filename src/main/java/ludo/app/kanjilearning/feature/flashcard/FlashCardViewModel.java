/*
 * Holds the flashcard screen's display state: the total kanji count and the 1-based current card
 * number as observable strings, plus the pager adapter and a page-selection listener. initialize
 * must run first; it passes the extra to the presenter and sets the adapter, ad manager and
 * listener. onStart asks the presenter for kanji only while nothing is loaded. loadKanjis shuffles
 * the result, resets the counters and fills the adapter.
 */
package ludo.app.kanjilearning.feature.flashcard;

import io.reactivex.functions.Consumer;

import android.databinding.ObservableField;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.IntListener;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class FlashCardViewModel extends FlashCardContract.ViewModel {
    private ObservableField<String> kanjiCount = new ObservableField<>();
    private ObservableField<String> cardNumber = new ObservableField<>();
    public IntListener listener;
    public FlashCardPagerAdapter adapter;
    private AdManager admobManager;

    @Override
    public void loadKanjis(List<Kanji> kanjis) {
        Intrinsics.checkParameterIsNotNull(kanjis, "kanjis");
        // Shuffling happens in place, so the list must be mutable, and card order is random on
        // each load. Example: a list of 20 kanji sets the count to "20" and the card number to
        // "1".
        Collections.shuffle(kanjis);
        kanjiCount.set(String.valueOf(kanjis.size()));
        cardNumber.set("1");
        adapter.setKanjis(kanjis);
        setLoaded(true);
    }

    @Override
    public void initialize(FlashCardPagerAdapter adapter, FlashcardExtra flashcardExtra, AdManager admobManager) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(flashcardExtra, "flashcardExtra");
        Intrinsics.checkParameterIsNotNull(admobManager, "admobManager");
        getPresenter().setFlashcardExtra(flashcardExtra);
        this.adapter = adapter;
        this.admobManager = admobManager;
        // Pager positions start at 0, so selecting position 4 shows card number "5".
        listener = new IntListener() {
            @Override
            public void onSelected(int position) {
                getCardNumber().set(String.valueOf(position + 1));
            }
        };
    }

    public final FlashCardPagerAdapter getAdapter() {
        FlashCardPagerAdapter pagerAdapter = adapter;
        // Reading the adapter before initialize throws an uninitialized-property exception instead
        // of returning null; getListener does the same for the listener.
        if (pagerAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return pagerAdapter;
    }

    public final IntListener getListener() {
        IntListener listener = this.listener;
        if (listener == null)
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        return listener;
    }

    public final ObservableField<String> getKanjiCount() {
        return kanjiCount;
    }

    public final ObservableField<String> getCardNumber() {
        return cardNumber;
    }

    @Override
    public void onStart() {
        // Once loadKanjis has set the loaded flag, later onStart calls skip asking the presenter
        // again.
        if (isLoaded())
            return;

        getPresenter().loadKanjis();
    }

    public final ToggleListener loadAd() {
        AdManager adManager = admobManager;
        // Throws if initialize has not yet set the ad manager.
        if (adManager == null)
            Intrinsics.throwUninitializedPropertyAccessException("mAdmobManager");
        // The ad callback's boolean is passed straight to setAdLoaded.
        return adManager.createAdCallback(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean aBoolean) {
                setAdLoaded(aBoolean);
            }
        });
    }
}
