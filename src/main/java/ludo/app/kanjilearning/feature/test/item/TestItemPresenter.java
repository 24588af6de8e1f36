/*
 * Presenter for a test item whose injectable constructor does nothing.
 */
package ludo.app.kanjilearning.feature.test.item;

import javax.inject.Inject;

public final class TestItemPresenter extends TestItemContract.TestItemContractPresenter {

  @Inject
  public TestItemPresenter() {
    // nothing to do
  }
}
