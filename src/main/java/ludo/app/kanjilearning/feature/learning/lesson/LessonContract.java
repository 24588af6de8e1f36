/*
 * Pairs the lesson view model and presenter. The presenter loads kanji either by lesson id or by
 * sequence range and reports them through showKanjiList. updateKanji runs actionDone once the mark
 * change completes. The view model switches between range and marked listing through setReviewMode
 * and reloadLesson.
 */
package ludo.app.kanjilearning.feature.learning.lesson;

import io.reactivex.functions.Action;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Learning;

public interface LessonContract {
    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {
        public abstract void showKanjiList(List<Kanji> kanjiList);

        public abstract void showLearningData(Learning learningData);

        public abstract void setReviewMode(boolean review);

        public abstract void reloadLesson();
    }

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {
        public abstract void loadLesson(int radicalId);

        /**
         * The bounds are the sequence ids stored from a Learning, and markedOnly keeps only the
         * marked kanji.
         */
        public abstract void loadRange(int startSequence, int endSequence, boolean markedOnly);

        public abstract void updateKanji(Kanji kanji, Action actionDone);
    }
}
