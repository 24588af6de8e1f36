/*
 * Supplies the injector for MainActivity: a subcomponent with MainModule, reached through the
 * activity injector map under the MainActivity class key. Each injection builds a new
 * subcomponent, so MainModule bindings are not shared between activity instances.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.main.MainActivity;
import ludo.app.kanjilearning.feature.main.MainModule;

@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

  /**
   * Never instantiated; Dagger only reads the abstract binding.
   */
  private MainActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindMainActivity(
      MainActivitySubcomponent.MainActivitySubcomponentBuilder builder);

  @Subcomponent(modules = MainModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Builder
    abstract class MainActivitySubcomponentBuilder extends
        AndroidInjector.Builder<MainActivity> {

    }
  }
}
