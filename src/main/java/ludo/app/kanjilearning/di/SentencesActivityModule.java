/*
 * Sets up injection for SentencesActivity through a dedicated subcomponent that installs
 * SentencesModule. The builder is registered in the activity injector map keyed by the activity
 * class. dagger-android finds it there when the activity is injected and builds one subcomponent
 * per instance.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesModule;

@Module(subcomponents = SentencesActivityModule.SentencesActivitySubcomponent.class)
public abstract class SentencesActivityModule {

  private SentencesActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(SentencesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindSentencesActivity(
      SentencesActivitySubcomponent.SentencesActivitySubcomponentBuilder builder);

  /**
   * SentencesModule is installed only here, so its bindings stay out of the root graph.
   */
  @Subcomponent(modules = SentencesModule.class)
  public interface SentencesActivitySubcomponent extends AndroidInjector<SentencesActivity> {

    @Subcomponent.Builder
    abstract class SentencesActivitySubcomponentBuilder extends
        AndroidInjector.Builder<SentencesActivity> {

    }
  }
}
