/*
 * Supplies TestResultAdapter for injection. Its single shared instance builds a new adapter
 * through TestResultModule on each get call and throws NullPointerException if that method returns
 * null.
 */
package ludo.app.kanjilearning.feature.test.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestResultAdapterFactory implements Factory<TestResultAdapter> {

  private static final TestResultAdapterFactory instance = new TestResultAdapterFactory();

  @Override
  public TestResultAdapter get() {

    return Preconditions.checkNotNull(TestResultModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TestResultAdapterFactory getInstance() {

    return instance;
  }
}
