/*
 * Pairs the learning screen's view model and presenter as abstract classes whose base types take
 * each other as type arguments. LearningPresenter.loadLearning(level) answers with
 * showLearningList on the view model. showLearningPage takes the tab adapter, a position, a reload
 * flag and the ad manager.
 */
package ludo.app.kanjilearning.feature.learning;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Learning;
import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public interface LearningContract {
    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {
        public abstract void showLearningList(List<Learning> learningList);

        public abstract void showLearningPage(FragmentTabsAdapter widget, int position, boolean reloadPage, AdManager admobManager);
    }


    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {
        public abstract void loadLearning(int level);
    }
}
