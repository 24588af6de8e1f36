/*
 * Creates TestItemPresenter instances for injection. getInstance always returns the same factory,
 * but each get call builds a new presenter, so this factory never shares presenters.
 */
package ludo.app.kanjilearning.feature.test.item;

import dagger.internal.Factory;

public final class TestItemPresenterFactory implements Factory<TestItemPresenter> {

  private static final TestItemPresenterFactory instance = new TestItemPresenterFactory();

  public TestItemPresenter newPresenter() {

    return new TestItemPresenter();
  }

  @Override
  public TestItemPresenter get() {

    return newPresenter();
  }

  public static TestItemPresenterFactory getInstance() {

    return instance;
  }
}
