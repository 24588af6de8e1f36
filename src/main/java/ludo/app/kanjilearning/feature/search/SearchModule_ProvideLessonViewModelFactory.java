/*
 * Dagger factory that builds the search screen's lesson view model. It takes a lesson presenter
 * and the activity from their providers and passes them to SearchModule.provideLessonViewModel.
 * get rejects a null result, and create is a static shortcut to the constructor.
 */
package ludo.app.kanjilearning.feature.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;

public final class SearchModule_ProvideLessonViewModelFactory
    implements Factory {
  private final Provider<LessonContract.Presenter> lessonPresenterProvider;

  private final Provider<SearchActivity> activityProvider;

  public SearchModule_ProvideLessonViewModelFactory(
      Provider<LessonContract.Presenter> lessonPresenterProvider,
      Provider<SearchActivity> activityProvider) {
    this.lessonPresenterProvider = lessonPresenterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public LessonContract.ViewModel get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a null never reaches the injected field.
    return Preconditions.checkNotNull(
        SearchModule.provideLessonViewModel(
            lessonPresenterProvider.get(), activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideLessonViewModelFactory create(
      Provider<LessonContract.Presenter> lessonPresenterProvider,
      Provider<SearchActivity> activityProvider) {
    return new SearchModule_ProvideLessonViewModelFactory(
        lessonPresenterProvider, activityProvider);
  }
}
