/*
 * Registers KanjiDetailDialogFragment in the support Fragment injector map, keyed by its class and
 * bound to a subcomponent builder. The subcomponent installs KanjiDetailDialogModule, so those
 * bindings exist only while injecting that fragment, with one subcomponent per injected instance.
 */
package ludo.app.kanjilearning.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogFragment;
import ludo.app.kanjilearning.feature.kanjidetail.dialog.KanjiDetailDialogModule;

@Module(subcomponents = KanjiDetailDialogBindingModule.KanjiDetailDialogSubcomponent.class)
public abstract class KanjiDetailDialogBindingModule {

  private KanjiDetailDialogBindingModule() {
  }

  @Binds
  @IntoMap
  @FragmentKey(KanjiDetailDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindKanjiDetailDialog(
      KanjiDetailDialogSubcomponent.KanjiDetailDialogSubcomponentBuilder builder);

  @Subcomponent(modules = KanjiDetailDialogModule.class)
  public interface KanjiDetailDialogSubcomponent extends
      AndroidInjector<KanjiDetailDialogFragment> {

    @Subcomponent.Builder
    abstract class KanjiDetailDialogSubcomponentBuilder extends
        AndroidInjector.Builder<KanjiDetailDialogFragment> {

    }
  }
}
