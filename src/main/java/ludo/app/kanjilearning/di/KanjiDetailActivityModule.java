/*
 * Lets KanjiDetailActivity be injected through its own subcomponent, which installs
 * KanjiDetailModule. The @ActivityKey map entry ties the activity class to the subcomponent
 * builder, and dagger-android picks that builder when the activity requests injection.
 */
package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailModule;

@Module(subcomponents = KanjiDetailActivityModule.KanjiDetailActivitySubcomponent.class)
public abstract class KanjiDetailActivityModule {

  /**
   * The class only declares abstract bindings for Dagger to read, so its constructor is private.
   */
  private KanjiDetailActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(KanjiDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindKanjiDetailActivity(
      KanjiDetailActivitySubcomponent.KanjiDetailActivitySubcomponentBuilder builder);

  @Subcomponent(modules = KanjiDetailModule.class)
  public interface KanjiDetailActivitySubcomponent extends AndroidInjector<KanjiDetailActivity> {

    @Subcomponent.Builder
    abstract class KanjiDetailActivitySubcomponentBuilder extends
        AndroidInjector.Builder<KanjiDetailActivity> {

    }
  }
}
