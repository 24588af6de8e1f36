/*
 * View model for the kanji detail screen. It saves kanji edits through the presenter, posts
 * navigation events and relays ad load results. initialize must come before saveKanji or
 * subscribeToAds, because both read the fields it sets. Until it is called, the flag stays false
 * and the ad manager stays null.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.utils.keyboard.KanjiToEntityKt;

public final class KanjiDetailViewModel extends KanjiDetailContract.ViewModel {

    private boolean isFromRadical;
    private AdManager mAdmobManager;

    public final void saveKanji(final Kanji kanji) {
        // The same KanjiDetailAction serves as the callback on either path, so the kanji's marked
        // state flips after the repository call.
        final Action action = new KanjiDetailAction(kanji);
        // When the flag is set, the kanji is converted and stored as a radical
        if (isFromRadical) {
            getPresenter().updateRadical(KanjiToEntityKt.toEntity(kanji), action);
        } else {
            getPresenter().updateKanji(kanji, action);
        }
    }

    @Override public void initialize(final boolean isFromRadical, final AdManager admobManager) {
        this.isFromRadical = isFromRadical;
        this.mAdmobManager = admobManager;
    }

    public final void showRadicalsDialog() {
        // Each show method posts an Event with a fixed name to the events holder, and the screen
        // reacts by opening the named dialog, fragment or activity.
        getEvents().setValue(new Event("Event_Show_Radicals_Dialog"));
    }

    public final void showSentencesFragment() {
        getEvents().setValue(new Event("Event_Show_Sentences_Fragment"));
    }

    public final void showWordsDialog() {
        getEvents().setValue(new Event("Event_Show_Words_Dialog"));
    }

    public final void showWritingActivity() {
        getEvents().setValue(new Event("Event_Show_Writing_Activity"));
    }

    public final ToggleListener subscribeToAds() {
        // The callback is built by the ad manager. Calling this before initialize would
        // dereference a null manager.
        return mAdmobManager.createAdCallback(new Consumer<Boolean>() {
            @Override public final void accept(Boolean isSuccess) {
                // The ad result is passed straight to setAdLoaded.
                setAdLoaded(isSuccess);
            }
        });
    }
}
