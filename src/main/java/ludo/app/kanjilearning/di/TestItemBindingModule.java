/*
 * Registers TestItemFragment for support-fragment injection. The binding maps the fragment class
 * to a subcomponent builder, and each injected fragment gets a new subcomponent with
 * TestItemModule layered over the parent graph.
 */
package ludo.app.kanjilearning.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.test.item.TestItemFragment;
import ludo.app.kanjilearning.feature.test.item.TestItemModule;

@Module(subcomponents = TestItemBindingModule.TestItemSubcomponent.class)
public abstract class TestItemBindingModule {

  /**
   * Dagger reads the abstract binding and never creates this class, so the constructor is private.
   */
  private TestItemBindingModule() {
  }

  @Binds
  @IntoMap
  @FragmentKey(TestItemFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindTestItem(
      TestItemSubcomponent.TestItemSubcomponentBuilder builder);

  @Subcomponent(modules = TestItemModule.class)
  public interface TestItemSubcomponent extends AndroidInjector<TestItemFragment> {

    @Subcomponent.Builder
    abstract class TestItemSubcomponentBuilder extends
        AndroidInjector.Builder<TestItemFragment> {

    }
  }
}
