/*
 * Registers the injector for SplashActivity: the map entry keyed by the activity class holds a
 * subcomponent builder. That subcomponent adds SplashModule to the parent graph for the activity.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.splash.SplashActivity;
import ludo.app.kanjilearning.feature.splash.SplashModule;

@Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {

  private SplashActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindSplashActivity(
      SplashActivitySubcomponent.SplashActivitySubcomponentBuilder builder);

  @Subcomponent(modules = SplashModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    @Subcomponent.Builder
    abstract class SplashActivitySubcomponentBuilder extends
        AndroidInjector.Builder<SplashActivity> {

    }
  }
}
