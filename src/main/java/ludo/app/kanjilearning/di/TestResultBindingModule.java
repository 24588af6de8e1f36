/*
 * Adds TestResultFragment to the support Fragment injector map, keyed by its class and bound to a
 * subcomponent builder. The subcomponent installs TestResultModule, so injecting the fragment
 * draws on those bindings plus the parent graph.
 */
package ludo.app.kanjilearning.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.test.result.TestResultFragment;
import ludo.app.kanjilearning.feature.test.result.TestResultModule;

@Module(subcomponents = TestResultBindingModule.TestResultSubcomponent.class)
public abstract class TestResultBindingModule {

  private TestResultBindingModule() {
  }

  @Binds
  @IntoMap
  @FragmentKey(TestResultFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindTestResult(
      TestResultSubcomponent.TestResultSubcomponentBuilder builder);

  /**
   * A separate subcomponent instance is built each time a TestResultFragment is injected.
   */
  @Subcomponent(modules = TestResultModule.class)
  public interface TestResultSubcomponent extends AndroidInjector<TestResultFragment> {

    @Subcomponent.Builder
    abstract class TestResultSubcomponentBuilder extends
        AndroidInjector.Builder<TestResultFragment> {

    }
  }
}
