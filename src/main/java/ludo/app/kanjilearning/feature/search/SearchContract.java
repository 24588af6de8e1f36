/*
 * Declares the search screen's view model and presenter as abstract classes, each typed against
 * the other through the base classes. The presenter takes a keyword. The view model shows the
 * resulting kanji list, or shows a lesson view model together with an ad manager.
 */
package ludo.app.kanjilearning.feature.search;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface SearchContract {

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {

        public abstract void showKanjiList(List<Kanji> kanjiList);

        public abstract void showLesson(LessonContract.ViewModel viewModel, AdManager adManager);
    }

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        public abstract void search(String keyword);
    }
}
