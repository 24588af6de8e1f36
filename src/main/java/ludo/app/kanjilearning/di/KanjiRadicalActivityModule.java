/*
 * Binds KanjiRadicalActivity into the activity injector map through a subcomponent that adds
 * KanjiRadicalModule. When the activity is injected, dagger-android looks up this entry by class,
 * builds the subcomponent from the parent graph and fills the activity's injected members.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.radical.KanjiRadicalActivity;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalModule;

@Module(subcomponents = KanjiRadicalActivityModule.KanjiRadicalActivitySubcomponent.class)
public abstract class KanjiRadicalActivityModule {

  private KanjiRadicalActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(KanjiRadicalActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindKanjiRadicalActivity(
      KanjiRadicalActivitySubcomponent.KanjiRadicalActivitySubcomponentBuilder builder);

  /**
   * KanjiRadicalModule is visible only inside this subcomponent, not to the root graph.
   */
  @Subcomponent(modules = KanjiRadicalModule.class)
  public interface KanjiRadicalActivitySubcomponent extends AndroidInjector<KanjiRadicalActivity> {

    @Subcomponent.Builder
    abstract class KanjiRadicalActivitySubcomponentBuilder extends
        AndroidInjector.Builder<KanjiRadicalActivity> {

    }
  }
}
