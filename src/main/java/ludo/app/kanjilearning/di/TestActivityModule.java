/*
 * Lets TestActivity be injected through its own subcomponent, which installs TestModule. The
 * subcomponent builder is stored in the activity injector map under the TestActivity class key.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.test.TestActivity;
import ludo.app.kanjilearning.feature.test.TestModule;

@Module(subcomponents = TestActivityModule.TestActivitySubcomponent.class)
public abstract class TestActivityModule {

  private TestActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(TestActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindTestActivity(
      TestActivitySubcomponent.TestActivitySubcomponentBuilder builder);

  /**
   * TestModule bindings exist only inside this subcomponent, and a new one is built for each
   * injected activity.
   */
  @Subcomponent(modules = TestModule.class)
  public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {

    @Subcomponent.Builder
    abstract class TestActivitySubcomponentBuilder extends
        AndroidInjector.Builder<TestActivity> {

    }
  }
}
