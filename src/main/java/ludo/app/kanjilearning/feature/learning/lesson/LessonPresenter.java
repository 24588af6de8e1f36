package ludo.app.kanjilearning.feature.learning.lesson;

import b.d.b.i;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

/**
 * Presenter for a lesson screen. It loads kanji by radical id or by sequence range, and saves
 * kanji changes.
 */
public final class LessonPresenter extends LessonContract.Presenter {
    private KanjiRepository kanjiRepository;

    public static final LessonContract.ViewModel viewModelOf(LessonPresenter presenter) {
        return presenter.viewModel();
    }

    @Override
    public void loadLesson(int lessonId) {
        // lessonId is passed to the repository as a radical id.
        a.b.b.b_2 disposable = this.kanjiRepository.getKanjisByRadicalId(lessonId).b((a.b.d.d) (new a.b.d.d() {
            public final void onKanjisLoading(a.b.b.b_2 it) {
                // Progress is shown only while the view model is not flagged empty. Every
                // successful load sets that flag, so later reloads run without the indicator.
                if (!LessonPresenter.viewModelOf(LessonPresenter.this).isEmpty()) {
                     LessonPresenter.viewModelOf(LessonPresenter.this).showProgress();
                }

            }

            @Override
            public final void a(Object subscription) {
                this.onKanjisLoading((a.b.b.b_2) subscription);
            }
        })).b((a.b.d.a_2) (new a.b.d.a_2() {
            public final void actionDone() {
                viewModelOf(LessonPresenter.this).hideProgress();
            }

            @Override
            public void a() {
                this.actionDone();
            }
        })).a((a.b.d.d) (new a.b.d.d() {
            public final void onKanjisLoaded(List kanjiList) {
                // The empty flag is set to true before the list is shown, whatever its size.
                viewModelOf(LessonPresenter.this).setEmpty(true);
                viewModelOf(LessonPresenter.this).showKanjiList(kanjiList);
            }

            @Override
            public void a(Object kanjiList) {
                this.onKanjisLoaded((List) kanjiList);
            }
        }), (a.b.d.d) (new SafetyErrorLogger()));
        i.a(disposable, "mKanjiRepository.getMark…        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void loadRange(int startPosition, int endPosition, boolean shuffleReview) {
        // The shuffle flag goes straight to the repository, which decides the ordering.
        a.b.b.b_2 disposable = this.kanjiRepository.getKanjiInRange(startPosition, endPosition, shuffleReview).b((a.b.d.d) (new a.b.d.d() {
            public final void onKanjisLoading(a.b.b.b_2 it) {
                if (!LessonPresenter.viewModelOf(LessonPresenter.this).isEmpty()) {
                    LessonPresenter.viewModelOf(LessonPresenter.this).showProgress();
                }

            }

            @Override
            public final void a(Object subscription) {
                this.onKanjisLoading((a.b.b.b_2) subscription);
            }
        })).b((a.b.d.a_2) (new a.b.d.a_2() {
            public final void actionDone() {
                viewModelOf(LessonPresenter.this).hideProgress();
            }

            @Override
            public void a() {
                this.actionDone();
            }
        })).a((a.b.d.d) (new a.b.d.d() {
            public final void onKanjisLoaded(List kanjiList) {
                viewModelOf(LessonPresenter.this).setEmpty(true);
                viewModelOf(LessonPresenter.this).showKanjiList(kanjiList);
            }

            @Override
            public void a(Object kanjiList) {
                this.onKanjisLoaded((List) kanjiList);
            }
        }), (a.b.d.d) (new SafetyErrorLogger()));
        i.a(disposable, "mKanjiRepository.getKanj…        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void updateKanji(Kanji kanji, a.b.d.a_2 actionDone) {
        i.b(kanji, "kanji");
        i.b(actionDone, "actionDone");
        // The caller's action is wrapped in ActionDoneWrapper before it joins the repository
        // chain.
        a.b.b.b_2 disposable = this.kanjiRepository.getKanjiWithRelations(kanji).a((a.b.d.a_2) (new ActionDoneWrapper(actionDone))).c().d();
        i.a(disposable, "mKanjiRepository.updateK…n() }.publish().connect()");
        // The handle is kept through addDisposable like the load subscriptions.
        this.addDisposable(disposable);
    }

    @Inject
    public LessonPresenter(KanjiRepository mKanjiRepository) {
        i.b(mKanjiRepository, "mKanjiRepository");
        this.kanjiRepository = mKanjiRepository;
    }
}
