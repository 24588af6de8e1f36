/*
 * Adds a map entry from LearningActivity to its subcomponent builder. Each LearningActivity is
 * then injected by a new subcomponent that includes LearningModule alongside the parent graph's
 * bindings.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.learning.LearningActivity;
import ludo.app.kanjilearning.feature.learning.LearningModule;

@Module(subcomponents = LearningActivityModule.LearningActivitySubcomponent.class)
public abstract class LearningActivityModule {

  private LearningActivityModule() {
  }

  /**
   * The wildcard factory type is what the activity injector map stores. The concrete builder is
   * accepted because it implements that factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(LearningActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindLearningActivity(
      LearningActivitySubcomponent.LearningActivitySubcomponentBuilder builder);

  @Subcomponent(modules = LearningModule.class)
  public interface LearningActivitySubcomponent extends AndroidInjector<LearningActivity> {

    @Subcomponent.Builder
    abstract class LearningActivitySubcomponentBuilder extends AndroidInjector.Builder<LearningActivity> {

    }
  }
}
