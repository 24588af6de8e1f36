/*
 * Registers LessonFragment for support-fragment injection: the map entry keyed by LessonFragment
 * points at a subcomponent builder. That subcomponent layers LessonModule over the parent graph
 * for each injected fragment.
 */
package ludo.app.kanjilearning.di;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import ludo.app.kanjilearning.feature.learning.lesson.LessonFragment;
import ludo.app.kanjilearning.feature.learning.lesson.LessonModule;

@Module(subcomponents = LessonBindingModule.LessonSubcomponent.class)
public abstract class LessonBindingModule {

  private LessonBindingModule() {
  }

  @Binds
  @IntoMap
  @FragmentKey(LessonFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindLesson(
      LessonSubcomponent.LessonSubcomponentBuilder builder);

  /**
   * Bindings from LessonModule stay local to this subcomponent and cannot be requested from the
   * root component.
   */
  @Subcomponent(modules = LessonModule.class)
  public interface LessonSubcomponent extends AndroidInjector<LessonFragment> {

    @Subcomponent.Builder
    abstract class LessonSubcomponentBuilder extends
        AndroidInjector.Builder<LessonFragment> {

    }
  }
}
