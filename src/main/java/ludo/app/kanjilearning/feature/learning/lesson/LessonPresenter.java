/*
 * Loads kanji for a lesson and toggles their marks through the KanjiRepository. loadLesson and
 * loadRange build the same chain on different queries. Progress shows on subscribe unless the view
 * model is already loaded, and hideProgress runs on completion. Each emitted list sets the loaded
 * flag and goes to showKanjiList, while errors go to SafetyErrorLogger. updateKanji starts the
 * mark toggle at once and calls back when it completes, and every Disposable is handed to the base
 * presenter's addDisposable.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class LessonPresenter extends LessonContract.Presenter {
    private KanjiRepository kanjiRepository;

    public static final LessonContract.ViewModel viewModelOf(LessonPresenter presenter) {
        return presenter.getViewModel();
    }

    /**
     * No scheduler transformer is composed in this class, so these callbacks run on whatever
     * threads the repository's stream uses.
     */
    @Override
    public void loadLesson(int lessonId) {
        // lessonId is passed to the repository as a level.
        Disposable disposable = this.kanjiRepository.getMarkedKanjisByLevel(lessonId).doOnSubscribe((Consumer) (new Consumer() {
            public final void onKanjisLoading(Disposable it) {
                // Progress is shown only while the view model is not flagged loaded. Every
                // successful load sets that flag, so later reloads run without the indicator.
                if (!LessonPresenter.viewModelOf(LessonPresenter.this).isLoaded()) {
                     LessonPresenter.viewModelOf(LessonPresenter.this).showProgress();
                }

            }

            @Override
            public final void accept(Object subscription) {
                this.onKanjisLoading((Disposable) subscription);
            }
        })).doOnComplete((Action) (new Action() {
            public final void actionDone() {
                // hideProgress runs only on completion; when the query fails, the error reaches
                // SafetyErrorLogger and this is not called.
                viewModelOf(LessonPresenter.this).hideProgress();
            }

            @Override
            public void run() {
                this.actionDone();
            }
        })).subscribe((Consumer) (new Consumer() {
            public final void onKanjisLoaded(List kanjiList) {
                // The loaded flag is set to true before the list is shown, whatever its size.
                viewModelOf(LessonPresenter.this).setLoaded(true);
                viewModelOf(LessonPresenter.this).showKanjiList(kanjiList);
            }

            @Override
            public void accept(Object kanjiList) {
                this.onKanjisLoaded((List) kanjiList);
            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.getMark…        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void loadRange(int startPosition, int endPosition, boolean markedOnly) {
        // The marked-only flag goes straight to the repository query.
        Disposable disposable = this.kanjiRepository.getKanjiInRange(startPosition, endPosition, markedOnly).doOnSubscribe((Consumer) (new Consumer() {
            // The same rule applies as in loadLesson: the indicator appears only before the first
            // successful load of this view model, so switching review mode afterwards reloads
            // without it.
            public final void onKanjisLoading(Disposable it) {
                if (!LessonPresenter.viewModelOf(LessonPresenter.this).isLoaded()) {
                    LessonPresenter.viewModelOf(LessonPresenter.this).showProgress();
                }

            }

            @Override
            public final void accept(Object subscription) {
                this.onKanjisLoading((Disposable) subscription);
            }
        })).doOnComplete((Action) (new Action() {
            public final void actionDone() {
                viewModelOf(LessonPresenter.this).hideProgress();
            }

            @Override
            public void run() {
                this.actionDone();
            }
        })).subscribe((Consumer) (new Consumer() {
            // Setting loaded here is what suppresses progress on every later loadLesson or
            // loadRange call for this view model.
            public final void onKanjisLoaded(List kanjiList) {
                viewModelOf(LessonPresenter.this).setLoaded(true);
                viewModelOf(LessonPresenter.this).showKanjiList(kanjiList);
            }

            @Override
            public void accept(Object kanjiList) {
                this.onKanjisLoaded((List) kanjiList);
            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.getKanj…        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void updateKanji(Kanji kanji, Action actionDone) {
        // Both arguments are checked first, so a null throws before the repository is touched.
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        Intrinsics.checkParameterIsNotNull(actionDone, "actionDone");
        // publish().connect() subscribes upstream at once with no downstream observer, so the
        // toggle runs though nothing consumes its items. actionDone runs through ActionDoneWrapper
        // when the toggle completes, and an error skips it.
        Disposable disposable = this.kanjiRepository.toggleKanjiMark(kanji).doOnComplete((Action) (new ActionDoneWrapper(actionDone))).publish().connect();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.updateK…n() }.publish().connect()");
        this.addDisposable(disposable);
    }

    @Inject
    public LessonPresenter(KanjiRepository mKanjiRepository) {
        // Throws on a null repository.
        Intrinsics.checkParameterIsNotNull(mKanjiRepository, "mKanjiRepository");
        this.kanjiRepository = mKanjiRepository;
    }
}
