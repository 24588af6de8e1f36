/*
 * Builds a quiz for the test screen from a TestExtra. init stores the extra and, while the rate
 * dialog has not been shown, records that the test screen was visited. loadTest picks a kanji
 * stream from the extra's fromSequenceId and zips it with the kanji of a random level. It turns
 * each pair into a Quiz through the scheduler transformer and hands the Quiz to the view model,
 * showing progress while it loads. Both subscriptions go through addDisposable. init must run
 * before loadTest, which otherwise throws because testExtra is unset.
 */
package ludo.app.kanjilearning.feature.test;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.KanjiData;
import ludo.app.kanjilearning.model.Quiz;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.model.TestExtra;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class TestPresenter extends TestContract.Presenter {

    private final KanjiRepository kanjiRepository;
    private final AppRepository appRepository;
    private TestExtra testExtra;

    @Override
    public void init(TestExtra testExtra) {
        Intrinsics.checkParameterIsNotNull(testExtra, "testExtra");
        this.testExtra = testExtra;
        // Only while the rate dialog is not marked shown: rate data is fetched, testVisited is set
        // to true, and the data is saved. Both the result and any error are discarded.
        if (!this.appRepository.isRateDialogShown()) {
            // flatMap swaps each RateData for the save call's stream, so the save starts only
            // after the rate data arrives and uses the flag just set.
            Disposable disposable = this.appRepository.getRateData().flatMap((Function) (new Function() {
                @Override
                public Object apply(Object value) {
                    return this.markTestVisited((RateData) value);
                }

                public final Observable markTestVisited(RateData it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.setTestVisited(true);
                    return TestPresenter.this.appRepository.saveRate(it);
                }
            })).subscribe((Consumer) NoOpConsumer.INSTANCE, (Consumer) NoOpErrorConsumer.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
            this.addDisposable(disposable);
        }

    }

    /**
     * Returns a level from 1 to 9 inclusive: nextInt(9) yields 0 to 8 and adding 1 shifts it, so 0
     * gives level 1 and 8 gives level 9.
     */
    private final int randomIndex() {
        return (new Random()).nextInt(9) + 1;
    }

    @Override
    public void loadTest() {
        Observable kanjiZipStream;
        TestExtra extra = this.testExtra;
        // testExtra stays null until init runs; in that case the Kotlin helper throws
        // UninitializedPropertyAccessException here.
        if (extra == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testExtra");
        }

        // fromSequenceId picks the source. -2 takes the statistics and keeps only their kanji
        // list. -1 takes marked kanji for a level. Any other value reads a range.
        switch (extra.getFromSequenceId()) {
            case -2:
                // Mapping through TestListExtractor makes this branch emit a list, which the zip
                // below needs because ListsZipper casts both inputs to List.
                kanjiZipStream = this.kanjiRepository.getStatistics().map((Function) TestListExtractor.INSTANCE);
                break;
            case -1:
                TestExtra radicalExtra = this.testExtra;
                if (radicalExtra == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testExtra");
                }

                // For the -1 case the level comes from toSequenceId.
                kanjiZipStream = this.kanjiRepository.getMarkedKanjisByLevel(radicalExtra.getToSequenceId());
                break;
            default:
                KanjiRepository repository = this.kanjiRepository;
                TestExtra rangeExtra = this.testExtra;
                if (rangeExtra == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testExtra");
                }
                int from = rangeExtra.getFromSequenceIdCopy();
                rangeExtra = this.testExtra;
                if (rangeExtra == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testExtra");
                }

                int to = rangeExtra.getToSequenceIdCopy();
                rangeExtra = this.testExtra;
                if (rangeExtra == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testExtra");
                }

                // The range's from and to bounds and the isShowMarked flag all come from the same
                // extra, which is re-read and null-checked before each getter.
                kanjiZipStream = repository.getKanjiInRange(from, to, rangeExtra.isShowMarked());
        }

        // zip pairs the n-th list of the chosen stream with the n-th list of the random level. A
        // Quiz is built only once both have emitted, and the zip ends when either stream
        // completes. ListsZipper puts the chosen list first as testList and the random-level list
        // second as fullList.
        kanjiZipStream = Observable.zip((ObservableSource) kanjiZipStream, (ObservableSource) this.kanjiRepository.getKanjiByLevel(this.randomIndex()), (BiFunction) ListsZipper.INSTANCE);
        // flatMap hands each KanjiData to createTestData, so a failure while generating questions
        // reaches SafetyErrorLogger through onError.
        Disposable disposable = kanjiZipStream.flatMap((Function) (new Function() {
            @Override
            public Object apply(Object value) {
                return this.toQuiz((KanjiData) value);
            }

            public final Observable toQuiz(KanjiData it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return TestPresenter.this.createTestData(it);
            }
        })).compose(SchedulerTransformers.instance.schedulerTransformer()).doOnSubscribe((Consumer) (new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable subscription) {
                TestPresenter.this.getViewModel().showProgress();
            }
        })).doOnComplete((Action) (new Action() {
            @Override
            public final void run() {
                TestPresenter.this.getViewModel().hideProgress();
            }
        })).subscribe((Consumer) (new Consumer<Quiz>() {
            @Override
            public final void accept(Quiz it) {
                // Each Quiz emitted goes straight to the view model for display.
                TestPresenter.this.getViewModel().showTestData(it);
            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.zip(streamSou\u2026ata(it) }, SafetyError())");
        this.addDisposable(disposable);
    }

    /**
     * Generation runs inside the create callback, so an exception from generateQuestions goes to
     * it.onError(Throwable) instead of escaping.
     */
    private final Observable<Quiz> createTestData(final KanjiData data) {
        Observable s = Observable.create((ObservableOnSubscribe) (new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");

                try {
                    // A new Quiz is built on each subscription. generateQuestions reads testExtra
                    // as it is at that moment, not as it was when loadTest ran.
                    Quiz test = new Quiz();
                    test.generateQuestions(TestPresenter.this.testExtra, data);
                    it.onNext(test);
                    // One Quiz is emitted and the stream completes, which lets the outer flatMap
                    // finish once the zip has also completed.
                    it.onComplete();
                } catch (Exception exception) {
                    it.onError((Throwable) exception);
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(s, "Observable.create {\n    \u2026nError(e)\n        }\n    }");
        return s;
    }

    @Inject
    public TestPresenter(KanjiRepository mKanjiRepository, AppRepository mAppRepository) {
        // Both repositories are required; a null one fails the Kotlin parameter check here.
        Intrinsics.checkParameterIsNotNull(mKanjiRepository, "mKanjiRepository");
        Intrinsics.checkParameterIsNotNull(mAppRepository, "mAppRepository");
        this.kanjiRepository = mKanjiRepository;
        this.appRepository = mAppRepository;
    }
}
