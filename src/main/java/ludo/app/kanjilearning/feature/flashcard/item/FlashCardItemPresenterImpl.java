/*
 * Presenter that toggles a kanji's mark through KanjiRepository and runs the caller's callback
 * once the toggle completes.
 */
package ludo.app.kanjilearning.feature.flashcard.item;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;

public final class FlashCardItemPresenterImpl extends FlashCardItemContract.Presenter {

    private KanjiRepository mKanjiRepository;

    @Inject public FlashCardItemPresenterImpl(KanjiRepository mKanjiRepository) {
        this.mKanjiRepository = mKanjiRepository;
    }

    @Override public void updateKanji(Kanji kanji, Action actionDone) {
        // publish().connect() starts the toggle at once without a downstream subscriber.
        // doOnComplete runs actionDone only on completion, so an error skips it. The Disposable
        // goes to addDisposable.
        final Disposable disposable =
                mKanjiRepository.toggleKanjiMark(kanji).doOnComplete(new ActionWrapper(actionDone)).publish().connect();
        addDisposable(disposable);
    }
}
