/*
 * Presenter that writes kanji and radical changes to KanjiRepository and runs the caller's
 * callback afterwards. Both updates start at once and pass their Disposable to addDisposable.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class KanjiDetailPresenterImpl extends KanjiDetailContract.Presenter {

    private KanjiRepository mKanjiRepository;

    @Inject public KanjiDetailPresenterImpl(KanjiRepository mKanjiRepository) {
        this.mKanjiRepository = mKanjiRepository;
    }

    @Override public void updateKanji(Kanji kanji, Action actionDone) {
        // doFinally runs actionDone after completion, error or disposal. The flash card presenter,
        // by contrast, runs it only on completion. publish().connect() starts the toggle without a
        // downstream subscriber.
        final Disposable disposable =
                mKanjiRepository.toggleKanjiMark(kanji)
                        .doFinally(new KanjiUpdateActionWrapper(actionDone))
                        .publish()
                        .connect();
        addDisposable(disposable);
    }

    @Override public void updateRadical(final Radical radical, final Action actionDone) {
        // actionDone runs for each value that saveRadical emits, whatever the Boolean is. Errors
        // go to SafetyErrorLogger and skip the callback.
        final Disposable disposable =
                mKanjiRepository.saveRadical(radical)
                        .subscribe(new RadicalUpdateConsumer<Boolean>(actionDone), new SafetyErrorLogger());
        addDisposable(disposable);
    }
}
