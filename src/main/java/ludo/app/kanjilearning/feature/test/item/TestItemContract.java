package ludo.app.kanjilearning.feature.test.item;

import ludo.app.kanjilearning.model.QuizQuestion;
import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;

/**
 * Pairs the view model and presenter for one quiz question item. Each type is parameterised by the
 * other.
 */
public interface TestItemContract {

  public static abstract class ViewModel extends BaseViewModel<ViewModel, TestItemContractPresenter> {

    /**
     * Binds the question. The int is the test type from the fragment's "TestType" argument; the
     * view model keeps it as position.
     */
    public abstract void bind(int position, QuizQuestion testEntity);

  }

  public static abstract class TestItemContractPresenter extends BasePresenter<TestItemContractPresenter, ViewModel> {
  }
}
