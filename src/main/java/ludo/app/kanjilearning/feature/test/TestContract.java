/*
 * Pairs an abstract presenter and view model for the test screen, each typed against the other
 * through BasePresenter and BaseViewModel. The presenter takes a TestExtra in init before loadTest
 * can build a quiz. The view model receives the finished Quiz and is told how to set up the pager
 * adapter.
 */
package ludo.app.kanjilearning.feature.test;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Quiz;
import ludo.app.kanjilearning.model.TestExtra;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface TestContract {
    public static abstract class Presenter extends BasePresenter<Presenter, ViewModel> {
        public abstract void init(TestExtra extra);

        public abstract void loadTest();

        public Presenter() {
        }
    }

    public static abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {
        public abstract void showTestData(Quiz testData);

        public abstract void setupAdapter(TestPagerAdapter adapter, TestExtra testExtra, AdManager adManager);

        public ViewModel() {
        }
    }
}
