/*
 * Declares the view model and presenter types for the test result screen, linked through their
 * base classes' type parameters. The view model's bind receives the list adapter, the test result
 * and a lesson view model.
 */
package ludo.app.kanjilearning.feature.test.result;

import ludo.app.kanjilearning.model.TestResult;
import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;

public final class TestResultContract {

  public static abstract class ViewModel extends BaseViewModel<ViewModel, TestResultContractPresenter> {

    public abstract void bind(TestResultAdapter adapter, TestResult testResult, LessonContract.ViewModel lessonViewModel);

  }

  public static abstract class TestResultContractPresenter extends BasePresenter<TestResultContractPresenter, ViewModel> {

  }
}
