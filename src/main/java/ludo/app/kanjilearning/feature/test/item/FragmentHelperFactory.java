/*
 * Supplies a Navigator for injection: each get call takes a TestItemFragment from the provider,
 * hands it to TestItemModule.provideFragmentHelper, which wraps it in a new Navigator, and throws
 * NullPointerException if that module method returns null.
 */
package ludo.app.kanjilearning.feature.test.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;

public final class FragmentHelperFactory implements Factory<Navigator> {

  private final Provider<TestItemFragment> fragmentProvider;

  public FragmentHelperFactory(Provider<TestItemFragment> fragmentProvider) {

    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Navigator get() {

    return Preconditions.checkNotNull(TestItemModule.provideFragmentHelper(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentHelperFactory create(Provider<TestItemFragment> fragmentProvider) {

    return new FragmentHelperFactory(fragmentProvider);
  }
}
