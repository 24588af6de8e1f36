/*
 * Creates TestResultPresenter instances for injection. getInstance always returns one shared
 * factory, but each get call builds a new presenter, so presenters are not shared.
 */
package ludo.app.kanjilearning.feature.test.result;

import dagger.internal.Factory;

public final class TestResultPresenterFactory implements Factory<TestResultPresenter> {

  private static final TestResultPresenterFactory instance = new TestResultPresenterFactory();

  public TestResultPresenter newPresenter() {

    return new TestResultPresenter();
  }

  @Override
  public TestResultPresenter get() {

    return newPresenter();
  }

  public static TestResultPresenterFactory getInstance() {

    return instance;
  }
}
