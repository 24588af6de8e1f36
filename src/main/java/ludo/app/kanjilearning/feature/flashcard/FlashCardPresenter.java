/*
 * Loads the kanji for the flashcard screen and hands them to the view model, and also records in
 * the stored rate data that flashcards were visited. setFlashcardExtra must run before loadKanjis,
 * because loadKanjis reads the extra to choose which repository query to run. Each subscription is
 * passed to addDisposable. Progress is shown on subscribe and hidden on completion.
 */
package ludo.app.kanjilearning.feature.flashcard;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class FlashCardPresenter extends FlashCardContract.Presenter {
    private final KanjiRepository kanjiRepository;
    private final AppRepository appRepository;
    /**
     * Null until setFlashcardExtra runs. loadKanjis dereferences it, so calling loadKanjis first
     * throws NullPointerException.
     */
    private FlashcardExtra flashcardExtra;

    @Inject
    public FlashCardPresenter(KanjiRepository mKanjiRepository, AppRepository mAppRepository) {
        Intrinsics.checkParameterIsNotNull(mKanjiRepository, "mKanjiRepository");
        Intrinsics.checkParameterIsNotNull(mAppRepository, "mAppRepository");
        kanjiRepository = mKanjiRepository;
        appRepository = mAppRepository;
    }

    @Override
    public void setFlashcardExtra(FlashcardExtra flashcardExtra) {
        Intrinsics.checkParameterIsNotNull(flashcardExtra, "flashcardExtra");
        this.flashcardExtra = flashcardExtra;
        // Once the rate dialog is marked shown, the rate-data update is skipped.
        if (appRepository.isRateDialogShown())
            return;
        // Reads the rate data, sets its flashcard-visited flag and saves it. Both the save result
        // and any error go to no-op consumers, so neither reaches the screen.
        Disposable disposable = appRepository.getRateData()
                .flatMap(new Function<RateData, Observable<Unit>>() {
                    @Override
                    public final Observable<Unit> apply(RateData it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        it.setFlashCardVisited(true);
                        return appRepository.saveRate(it);
                    }
                }).subscribe(IgnoreResultConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        addDisposable(disposable);
    }

    @Override
    public void loadKanjis() {
        Observable source;
        // The from-id also acts as a mode flag. -1 loads the marked kanji of the level that is in
        // the to-id. -2 loads the statistics list. Any other value is a sequence range, e.g. from
        // 10 to 50.
        switch (flashcardExtra.getFromSequenceId()) {
            case -1:
                source = kanjiRepository.getMarkedKanjisByLevel(flashcardExtra.getToSequenceId());
                break;
            case -2:
                // Statistics arrive as one data object. KanjiListMapper pulls out its kanji list
                // so that every branch emits a List<Kanji>.
                source = kanjiRepository.getStatistics().map(KanjiListMapper.INSTANCE);
                break;
            default:
                // Unlike the two mode branches, this branch reads the Value variants of both ids
                // and also passes the isShowMarked flag to the query.
                source = kanjiRepository
                        .getKanjiInRange(flashcardExtra.getFromSequenceIdValue(), flashcardExtra.getToSequenceIdValue(),
                                flashcardExtra.isShowMarked());
                break;
        }
        // doOnComplete runs only when the source completes, not when it errors. Errors go to the
        // SafetyErrorLogger given as the second subscribe argument.
        Disposable disposable = source
                .compose(SchedulerTransformers.instance.schedulerTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        getViewModel().showProgress();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        getViewModel().hideProgress();
                    }
                })
                .subscribe(new Consumer<List<Kanji>>() {
                    @Override
                    public final void accept(List<Kanji> it) {
                        // The list is copied into a mutable one because the view model shuffles it
                        // in place.
                        getViewModel().loadKanjis(CollectionsKt.toMutableList((Collection) it));
                    }
                }, new SafetyErrorLogger());

        Intrinsics.checkExpressionValueIsNotNull(disposable, "streamSource\n           \u2026List()) }, SafetyError())");

        addDisposable(disposable);
    }
}
