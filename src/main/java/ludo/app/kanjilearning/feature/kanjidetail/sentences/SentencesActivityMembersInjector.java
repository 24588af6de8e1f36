/*
 * Fills a SentencesActivity's presenter and admobManager fields from Dagger providers.
 * injectMembers delegates to injectFields, which asks each provider for a value on every call and
 * sets the presenter before the ad manager. The static helpers each write one field directly, so a
 * caller can set a single field without going through the providers.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

public final class SentencesActivityMembersInjector implements MembersInjector<SentencesActivity> {
  private Provider<AdManager> adManagerProvider;
  private Provider<SentencesContract.Presenter> presenterProvider;

  public SentencesActivityMembersInjector(
      Provider<AdManager> adManagerProvider,
      Provider<SentencesContract.Presenter> presenterProvider) {
    this.adManagerProvider = adManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(SentencesActivity instance,
      SentencesContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdManager(SentencesActivity instance, AdManager adManager) {
    instance.admobManager = adManager;
  }

  @Override
  public void injectMembers(SentencesActivity instance) {
    this.injectFields(instance);
  }

  public void injectFields(SentencesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

}
