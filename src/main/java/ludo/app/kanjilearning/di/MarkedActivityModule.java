/*
 * Maps MarkedActivity to a subcomponent builder so dagger-android can inject it with MarkedModule
 * added to the parent graph. The map key is the activity class, so one entry serves every
 * MarkedActivity instance.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.marked.MarkedActivity;
import ludo.app.kanjilearning.feature.marked.MarkedModule;

@Module(subcomponents = MarkedActivityModule.MarkedActivitySubcomponent.class)
public abstract class MarkedActivityModule {

  private MarkedActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(MarkedActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindMarkedActivity(
      MarkedActivitySubcomponent.MarkedActivitySubcomponentBuilder builder);

  /**
   * A new subcomponent of this type is built for each activity instance injected.
   */
  @Subcomponent(modules = MarkedModule.class)
  public interface MarkedActivitySubcomponent extends AndroidInjector<MarkedActivity> {

    @Subcomponent.Builder
    abstract class MarkedActivitySubcomponentBuilder extends
        AndroidInjector.Builder<MarkedActivity> {

    }
  }
}
