package ludo.app.kanjilearning.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity;
import ludo.app.kanjilearning.feature.flashcard.FlashCardModule;

/**
 * Maps FlashCardActivity to a subcomponent builder in the activity injector map, so injecting that
 * activity creates a subcomponent that adds FlashCardModule to the parent graph.
 */
@Module(subcomponents = FlashCardActivityModule.FlashCardActivitySubcomponent.class)
public abstract class FlashCardActivityModule {

  private FlashCardActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(FlashCardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFlashCardActivity(
      FlashCardActivitySubcomponent.FlashCardActivitySubcomponentBuilder builder);

  /**
   * FlashCardModule bindings live only inside this subcomponent, and a new one is built for each
   * activity instance injected.
   */
  @Subcomponent(modules = FlashCardModule.class)
  public interface FlashCardActivitySubcomponent extends AndroidInjector<FlashCardActivity> {

    @Subcomponent.Builder
    abstract class FlashCardActivitySubcomponentBuilder extends AndroidInjector.Builder<FlashCardActivity> {

    }
  }
}
