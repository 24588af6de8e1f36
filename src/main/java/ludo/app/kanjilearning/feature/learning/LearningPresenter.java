/*
 * Loads the kanji of one level and turns them into numbered lessons for the learning screen.
 * loadLearning subscribes to the repository's kanji for that level, maps the list through
 * groupKanji and applies the shared scheduler transformer. It then drives the view model: progress
 * shows on subscribe and is hidden on completion, and each emitted list sets the loaded flag and
 * is shown. The static helpers groupKanjiOf and viewModelOf let the anonymous callbacks reach the
 * private grouping and the view model.
 */
package ludo.app.kanjilearning.feature.learning;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Learning;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class LearningPresenter extends LearningContract.Presenter {
    private KanjiRepository kanjiRepository;

    // Splits the kanji into lessons of ten; a shorter remainder forms the last lesson.
    private final List<Learning> groupKanji(List<Kanji> kanji) {
        ArrayList<Learning> learningList = new ArrayList<>();
        List<Kanji> kanjiList = new ArrayList<>();
        // Lesson numbers start at 1 and rise by one for each full group.
        int learningNumber = 1;

        for (Kanji it : kanji) {
            kanjiList.add(it);
            if (kanjiList.size() == 10) {
                Kanji first = (Kanji) CollectionsKt.first(kanjiList);
                Kanji last = (Kanji) CollectionsKt.last(kanjiList);
                // Example: 23 kanji with sequence ids 1 to 23 give lesson 1 spanning 1 to 10 and
                // lesson 2 spanning 11 to 20, leaving three in the buffer. Only the first and last
                // sequence ids are stored, so the input order sets each lesson's bounds.
                Learning learning = new Learning(learningNumber, first.getSequenceId(), last.getSequenceId(), false, 8, null);
                learningList.add(learning);
                ++learningNumber;
                // A new buffer resets the count, so the next group again closes at ten.
                kanjiList = new ArrayList<>();
            }
        }

        int remaining = kanjiList.size();
        // Continuing the example, the three left over (ids 21 to 23) become lesson 3. A remainder
        // of zero adds nothing, as with exactly 20 kanji or an empty input, so an empty level
        // yields an empty list.
        if (1 <= remaining && 9 >= remaining) {
            Kanji first = (Kanji) CollectionsKt.first(kanjiList);
            Kanji last = (Kanji) CollectionsKt.last(kanjiList);
            Learning learning = new Learning(learningNumber, first.getSequenceId(), last.getSequenceId(), false, 8, null);
            learningList.add(learning);
        }

        return learningList;
    }

    public static final List groupKanjiOf(LearningPresenter presenter, List kanjiList) throws Exception {
        return presenter.groupKanji(kanjiList);
    }

    @Override
    public void loadLearning(final int level) {
        // The level goes unchanged to the repository, and grouping happens in map before the
        // scheduler transformer is composed.
        Disposable disposable = this.kanjiRepository.getKanjiByLevel(level).map((Function) (new Function() {
            public final List groupKanjis(List it) throws Exception {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return groupKanjiOf(LearningPresenter.this, it);
            }

            @Override
            public Object apply(Object it) throws Exception {
                return this.groupKanjis((List) it);
            }
        })).compose(SchedulerTransformers.instance.schedulerTransformer()).doOnSubscribe((Consumer) (new Consumer() {
            public final void onLoadLearning(Disposable it) {
                viewModelOf(LearningPresenter.this).showProgress();
            }

            @Override
            public final void accept(Object subscription) {
                this.onLoadLearning((Disposable) subscription);
            }
        })).doOnComplete((Action) (new Action() {
            public final void actionDone() {
                viewModelOf(LearningPresenter.this).hideProgress();
            }

            @Override
            public void run() {
                this.actionDone();
            }
        })).subscribe((Consumer) (new Consumer() {
            public final void onLearningList(List it) {
                // The loaded flag is set to true before the list is shown, whatever the list holds.
                viewModelOf(LearningPresenter.this).setLoaded(true);
                LearningContract.ViewModel model = viewModelOf(LearningPresenter.this);
                model.showLearningList(it);
            }

            @Override
            public void accept(Object learningList) {
                this.onLearningList((List) learningList);
            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.getKanj…        }, SafetyError())");
        // The Disposable is kept by the base presenter through addDisposable rather than in a
        // field here.
        this.addDisposable(disposable);
    }

    public static final LearningContract.ViewModel viewModelOf(LearningPresenter presenter) {
        return presenter.getViewModel();
    }

    @Inject
    public LearningPresenter(KanjiRepository mKanjiRepository) {
        // Throws on a null repository, so kanjiRepository is set whenever a presenter exists.
        Intrinsics.checkParameterIsNotNull(mKanjiRepository, "mKanjiRepository");
        this.kanjiRepository = mKanjiRepository;
    }
}
