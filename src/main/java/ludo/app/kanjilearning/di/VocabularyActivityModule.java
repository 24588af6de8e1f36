/*
 * Provides injection for VocabularyActivity through a subcomponent that installs VocabularyModule.
 * The @ActivityKey entry maps the activity class to the subcomponent builder, which dagger-android
 * uses to build a new injector each time the activity is injected.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyModule;

@Module(subcomponents = VocabularyActivityModule.VocabularyActivitySubcomponent.class)
public abstract class VocabularyActivityModule {

  private VocabularyActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(VocabularyActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindVocabularyActivity(
      VocabularyActivitySubcomponent.VocabularyActivitySubcomponentBuilder builder);

  /**
   * VocabularyModule is installed only in this subcomponent and is not visible from the root
   * graph.
   */
  @Subcomponent(modules = VocabularyModule.class)
  public interface VocabularyActivitySubcomponent extends AndroidInjector<VocabularyActivity> {

    @Subcomponent.Builder
    abstract class VocabularyActivitySubcomponentBuilder extends
        AndroidInjector.Builder<VocabularyActivity> {

    }
  }
}
