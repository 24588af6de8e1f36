/*
 * Dagger module for the test item screen. It binds TestItemPresenter as the contract presenter and
 * provides a Navigator built around the injected TestItemFragment. The static provide method
 * forwards to one shared nested module instance, which creates a new Navigator on every call.
 */
package ludo.app.kanjilearning.feature.test.item;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ludo.app.kanjilearning.feature.Navigator;

@Module
public abstract class TestItemModule {

  @Binds
  public abstract TestItemContract.TestItemContractPresenter bindPresenter(TestItemPresenter presenter);

  public static final TestItemFragmentModule fragmentModule = new TestItemFragmentModule();

  @Provides
  public static Navigator provideFragmentHelper(TestItemFragment fragment) {

    return fragmentModule.provideFragmentHelper(fragment);
  }

  @Module
  public static final class TestItemFragmentModule {

    @Provides
    public final Navigator provideFragmentHelper(TestItemFragment fragment) {

      return new Navigator(fragment);
    }
  }
}
