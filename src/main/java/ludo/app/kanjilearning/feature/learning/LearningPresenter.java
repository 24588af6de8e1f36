package ludo.app.kanjilearning.feature.learning;

import b.a.h;
import b.d.b.i;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Learning;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

/**
 * Loads the kanji of one level and turns them into numbered lessons for the list screen.
 */
public final class LearningPresenter extends LearningContract.Presenter {
    private KanjiRepository kanjiRepository;

    // Splits the kanji into lessons of ten; a shorter remainder forms the last lesson.
    private final List<Learning> groupKanji(List<Kanji> kanji) {
        ArrayList<Learning> learningList = new ArrayList<>();
        List<Kanji> kanjiList = new ArrayList<>();
        // Lesson numbers start at 1 and rise by one per lesson. Example: 23 kanji give lessons 1
        // and 2 of ten each, and lesson 3 with the last three. An empty list gives no lessons.
        int learningNumber = 1;

        for (Kanji it : kanji) {
            kanjiList.add(it);
            if (kanjiList.size() == 10) {
                Kanji first = (Kanji) h.c(kanjiList);
                Kanji last = (Kanji) h.d(kanjiList);
                // A lesson records only the sequence ids of its first and last kanji, not the
                // kanji between them.
                Learning learning = new Learning(learningNumber, first.getSequenceId(), last.getSequenceId(), false, 8, null);
                learningList.add(learning);
                ++learningNumber;
                kanjiList = new ArrayList<>();
            }
        }

        int remaining = kanjiList.size();
        // remaining is always 0 to 9 here, because a full group of ten is emitted inside the loop.
        // Zero adds no lesson.
        if (1 <= remaining && 9 >= remaining) {
            Kanji first = (Kanji) h.c(kanjiList);
            Kanji last = (Kanji) h.d(kanjiList);
            Learning learning = new Learning(learningNumber, first.getSequenceId(), last.getSequenceId(), false, 8, null);
            learningList.add(learning);
        }

        return learningList;
    }

    /**
     * Static bridge so the anonymous mapper can reach the private groupKanji.
     */
    public static final List groupKanjiOf(LearningPresenter presenter, List kanjiList) throws Throwable {
        return presenter.groupKanji(kanjiList);
    }

    @Override
    public void loadLearning(final int level) {
        // The callbacks below group the kanji, show and hide the progress indicator, and hand the
        // lessons to the view model. Errors go to SafetyErrorLogger.
        a.b.b.b_2 disposable = this.kanjiRepository.getKanjiByLevel(level).b((a.b.d.e) (new a.b.d.e() {
            public final List groupKanjis(List it) throws Throwable {
                i.b(it, "it");
                return groupKanjiOf(LearningPresenter.this, it);
            }

            @Override
            public Object a(Object it) throws Throwable {
                return this.groupKanjis((List) it);
            }
        })).a(SchedulerTransformers.instance.schedulerTransformer()).b((a.b.d.d) (new a.b.d.d() {
            public final void onLoadLearning(a.b.b.b_2 it) {
                viewModelOf(LearningPresenter.this).showProgress();
            }

            @Override
            public final void a(Object subscription) {
                this.onLoadLearning((a.b.b.b_2) subscription);
            }
        })).b((a.b.d.a_2) (new a.b.d.a_2() {
            public final void actionDone() {
                viewModelOf(LearningPresenter.this).hideProgress();
            }

            @Override
            public void a() {
                this.actionDone();
            }
        })).a((a.b.d.d) (new a.b.d.d() {
            public final void onLearningList(List it) {
                // The empty flag is set to true before the list is shown, whatever the list holds.
                viewModelOf(LearningPresenter.this).setEmpty(true);
                LearningContract.ViewModel model = viewModelOf(LearningPresenter.this);
                model.showLearningList(it);
            }

            @Override
            public void a(Object learningList) {
                this.onLearningList((List) learningList);
            }
        }), (a.b.d.d) (new SafetyErrorLogger()));
        i.a(disposable, "mKanjiRepository.getKanj…        }, SafetyError())");
        // The subscription handle is kept through addDisposable rather than dropped.
        this.addDisposable(disposable);
    }

    /**
     * Static bridge the anonymous callbacks use to reach the view model.
     */
    public static final LearningContract.ViewModel viewModelOf(LearningPresenter presenter) {
        return presenter.viewModel();
    }

    @Inject
    public LearningPresenter(KanjiRepository mKanjiRepository) {
        i.b(mKanjiRepository, "mKanjiRepository");
        this.kanjiRepository = mKanjiRepository;
    }
}
