/*
 * Supplies a LessonContract.ViewModel for injection. Each get call takes a fragment and a lesson
 * presenter from its providers and passes them to TestResultModule.provideLessonViewModel, which
 * builds a new LessonViewModel attached to that fragment's lifecycle. It throws
 * NullPointerException if the fragment has no context or if the module returns null. create is the
 * static way to build the factory from the two providers.
 */
package ludo.app.kanjilearning.feature.test.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;

public final class TestResultLessonViewModelFactory implements Factory<LessonContract.ViewModel> {

  private final Provider<TestResultFragment> fragmentProvider;
  private final Provider<LessonContract.Presenter> presenterProvider;

  public TestResultLessonViewModelFactory(Provider<TestResultFragment> fragmentProvider, Provider<LessonContract.Presenter> presenterProvider) {

    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LessonContract.ViewModel get() {

    return Preconditions.checkNotNull(TestResultModule.provideLessonViewModel(fragmentProvider.get(), presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TestResultLessonViewModelFactory create(Provider<TestResultFragment> fragmentProvider, Provider<LessonContract.Presenter> presenterProvider) {

    return new TestResultLessonViewModelFactory(fragmentProvider, presenterProvider);
  }
}
