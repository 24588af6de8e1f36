/*
 * Fills the three injectable fields of a SearchActivity from providers kept since construction.
 * injectMembers takes one value from each provider and passes it to a static setter, in this
 * order: presenter, ad manager, lesson view model. Each static setter can also be called alone to
 * set a single field.
 */
package ludo.app.kanjilearning.feature.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  /**
   * Providers are stored instead of values, so get is called again on every injectMembers call.
   * The provider's own scoping decides whether instances are shared.
   */
  private Provider<SearchContract.Presenter> presenterProvider;

  private Provider<AdManager> adManagerProvider;

  private Provider<LessonContract.ViewModel> lessonViewModelProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchContract.Presenter> presenterProvider,
      Provider<AdManager> adManagerProvider,
      Provider<LessonContract.ViewModel> lessonViewModelProvider) {
    this.presenterProvider = presenterProvider;
    this.adManagerProvider = adManagerProvider;
    this.lessonViewModelProvider = lessonViewModelProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdmobManager(instance, adManagerProvider.get());
    injectLessonViewModel(instance, lessonViewModelProvider.get());
  }

  public static void injectPresenter(
      SearchActivity instance, SearchContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the mAdmobManager field; the setter and field names differ from the AdManager type
   * name.
   */
  public static void injectAdmobManager(
      SearchActivity instance, AdManager admobManager) {
    instance.mAdmobManager = admobManager;
  }

  public static void injectLessonViewModel(
      SearchActivity instance, LessonContract.ViewModel lessonViewModel) {
    instance.lessonViewModel = lessonViewModel;
  }
}
