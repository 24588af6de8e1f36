/*
 * Fills a VocabularyActivity's presenter and admobManager fields from Dagger providers.
 * injectMembers delegates to injectFields, which asks each provider for a value on every call and
 * assigns the presenter first, then the ad manager. The two static helpers each write one field
 * directly, so one field can be set without the providers or the other field.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

public final class VocabularyActivityMembersInjector implements MembersInjector<VocabularyActivity> {
  private Provider<AdManager> adManagerProvider;
  private Provider<VocabularyContract.Presenter> presenterProvider;

  public VocabularyActivityMembersInjector(
      Provider<AdManager> adManagerProvider,
      Provider<VocabularyContract.Presenter> presenterProvider) {
    this.adManagerProvider = adManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(VocabularyActivity instance,
      VocabularyContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdManager(VocabularyActivity instance,
      AdManager adManager) {
    instance.admobManager = adManager;
  }

  @Override
  public void injectMembers(VocabularyActivity instance) {
    this.injectFields(instance);
  }

  public void injectFields(VocabularyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }
}
