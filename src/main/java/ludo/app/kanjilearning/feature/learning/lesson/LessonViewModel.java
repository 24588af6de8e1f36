/*
 * Holds the lesson screen's list state: the adapter of kanji, an emptyState flag, the bottom menu
 * and either a lesson id or a sequence range. showLearningData must run first, since it creates
 * bottomMenu and stores the values that setReviewMode and reloadLesson later pass to the
 * presenter. Loaded lists arrive through showKanjiList. markKanji asks the presenter to toggle a
 * mark and, on completion, either drops the kanji from the list in marked mode or flips its local
 * marked text.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import android.databinding.ObservableBoolean;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Learning;
import ludo.app.kanjilearning.utils.menu.LearningMenuController;

/**
 * View model for a lesson. showLearningData picks one of two modes: a marked set (markedOnly) or a
 * sequence range.
 */
public final class LessonViewModel extends LessonContract.ViewModel {
    /**
     * Range bounds come from the Learning's sequence ids; they keep their default 0 when only
     * marked data has been shown.
     */
    private int startPosition;
    private int endPosition;
    private int lessonId;
    /**
     * Selects markKanji's behaviour and is set by showLearningData in marked mode and by
     * setReviewMode.
     */
    private boolean markedOnly;
    private final LessonAdapter adapter;
    private final ObservableBoolean emptyState;
    public LearningMenuController bottomMenu;

    public static final boolean isMarkedOnly(LessonViewModel viewModel) {
        return viewModel.markedOnly;
    }

    @Override
    public void showKanjiList(List<Kanji> kanjiList) {
        // A null list marks the screen empty but leaves the adapter's current items in place,
        // while an empty list replaces them and also sets emptyState.
        if (kanjiList == null) {
            this.emptyState.set(true);
        } else {
            this.adapter.setItems(kanjiList);
            this.emptyState.set(kanjiList.isEmpty());
        }
    }

    public final void openKanjiDetail(final Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        this.getEvents().setValue(new Event("Event_Start_Kanji_Detail_Activity", kanji));
    }

    @Override
    public void showLearningData(Learning learningData) {
        Intrinsics.checkParameterIsNotNull(learningData, "learningData");
        if (learningData.isFromMarked()) {
            this.markedOnly = true;
            this.lessonId = learningData.getGrade();
            // In marked mode the menu gets 0 and the grade where range mode gives the two sequence
            // ids, and the grade is also kept as lessonId for reloadLesson.
            this.bottomMenu = new LearningMenuController(this.getEvents(), 0, learningData.getGrade(), true, this.emptyState, 2, null);
        } else {
            this.startPosition = learningData.getFromSequenceId();
            this.endPosition = learningData.getToSequenceId();
            this.bottomMenu = new LearningMenuController(this.getEvents(), this.startPosition, this.endPosition, false, this.emptyState, 8, null);
        }
    }

    public final void markKanji(final Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        this.getPresenter().updateKanji(kanji, (Action) (new Action() {
            public final void actionDone() {
                if (LessonViewModel.isMarkedOnly(LessonViewModel.this)) {
                    // Example: with one kanji left, removing it leaves zero items, so emptyState
                    // becomes true.
                    LessonViewModel.this.getAdapter().removeKanji(kanji);
                    LessonViewModel.this.getEmptyState().set(LessonViewModel.this.getAdapter().getItems().isEmpty());
                } else {
                    // Toggles the marked state: an empty mark becomes "true", a set one is cleared.
                    CharSequence markedText = kanji.getMarkedDataText();
                    String marked;
                    // isBlank treats whitespace-only text as unmarked.
                    if (markedText == null || StringsKt.isBlank(markedText)) {
                        marked = "true";
                    } else {
                        marked = null;
                    }
                    kanji.setMarkedData(marked);
                    kanji.setMarked(marked);
                }

            }

            @Override
            public final void run() {
                this.actionDone();
            }
        }));
    }

    @Override
    public void setReviewMode(boolean review) {
        LearningMenuController menu = this.bottomMenu;
        // Calling this before showLearningData throws, because bottomMenu is only assigned there.
        if (menu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomMenuViewModel");
        }

        menu.setShowMarked(review);
        // With review on, later markKanji calls remove kanji from the list instead of flipping
        // their mark.
        this.markedOnly = review;
        // Reloads the stored range, only its marked kanji when review is true.
        this.getPresenter().loadRange(this.startPosition, this.endPosition, review);
    }

    @Override
    public void reloadLesson() {
        this.getPresenter().loadLesson(this.lessonId);
    }

    public final LessonAdapter getAdapter() {
        return this.adapter;
    }

    public final ObservableBoolean getEmptyState() {
        return this.emptyState;
    }

    public final LearningMenuController getBottomMenu() {
        LearningMenuController menu = this.bottomMenu;
        if (menu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomMenuViewModel");
        }

        return menu;
    }

    public LessonViewModel() {
        this.adapter = new LessonAdapter();
        this.emptyState = new ObservableBoolean(false);
        this.adapter.setVariable(this);
    }
}
