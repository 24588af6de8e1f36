/*
 * Presenter for the test result screen whose injectable constructor does nothing.
 */
package ludo.app.kanjilearning.feature.test.result;

import javax.inject.Inject;

public final class TestResultPresenter extends TestResultContract.TestResultContractPresenter {

  @Inject
  public TestResultPresenter() {
    // nothing to do
  }
}
