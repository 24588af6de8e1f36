package ludo.app.kanjilearning.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemFragment;
import ludo.app.kanjilearning.feature.flashcard.item.FlashCardItemModule;

/**
 * Registers FlashCardItemFragment for dagger-android support injection: its subcomponent builder
 * goes into the support Fragment injector map, keyed by the fragment class.
 */
@Module(subcomponents = FlashCardItemBindingModule.FlashCardItemSubcomponent.class)
public abstract class FlashCardItemBindingModule {

  private FlashCardItemBindingModule() {
  }

  @Binds
  @IntoMap
  @FragmentKey(FlashCardItemFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFlashCardItem(
      FlashCardItemSubcomponent.FlashCardItemSubcomponentBuilder builder);

  /**
   * Each injected fragment gets a new subcomponent with FlashCardItemModule on top of the parent
   * graph, so that module's bindings are not shared between fragments.
   */
  @Subcomponent(modules = FlashCardItemModule.class)
  public interface FlashCardItemSubcomponent extends AndroidInjector<FlashCardItemFragment> {

    @Subcomponent.Builder
    abstract class FlashCardItemSubcomponentBuilder extends
        AndroidInjector.Builder<FlashCardItemFragment> {

    }
  }
}
