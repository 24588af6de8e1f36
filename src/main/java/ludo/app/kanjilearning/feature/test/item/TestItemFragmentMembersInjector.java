/*
 * Fills the injected fields of a TestItemFragment. injectMembers takes a Navigator and a presenter
 * from its two providers and writes them straight into the fragment's fields through the static
 * helpers. Each injectMembers call asks both providers again, so whether fragments share these
 * objects depends on how the providers are scoped. The static helpers can also be called on their
 * own to set a single field.
 */
package ludo.app.kanjilearning.feature.test.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.Navigator;

public final class TestItemFragmentMembersInjector implements MembersInjector<TestItemFragment> {

  private Provider<Navigator> fragmentHelperProvider;

  private Provider<TestItemContract.TestItemContractPresenter> presenterProvider;

  public TestItemFragmentMembersInjector(
      Provider<Navigator> fragmentHelperProvider,
      Provider<TestItemContract.TestItemContractPresenter> presenterProvider) {
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The Navigator goes into the field named navigator.
   */
  public static void injectFragmentHelper(TestItemFragment instance, Navigator fragmentHelper) {

    instance.navigator = fragmentHelper;
  }

  public static void injectPresenter(TestItemFragment instance, TestItemContract.TestItemContractPresenter presenter) {

    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TestItemFragment instance) {

    // The Navigator is set before the presenter, but neither helper reads the other field, so
    // swapping the two calls would change nothing here.
    injectFragmentHelper(instance, this.fragmentHelperProvider.get());

    injectPresenter(instance, this.presenterProvider.get());
  }
}
