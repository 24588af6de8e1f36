/*
 * Fills the two injected fields of a KanjiRadicalActivity: the interactor goes into presenter and
 * the ad manager into mAdmobManager. injectMembers pulls one value from each Provider, interactor
 * first, and the static setters let a single field be set on its own.
 */
package ludo.app.kanjilearning.feature.radical;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;

public final class KanjiRadicalActivityMembersInjector implements MembersInjector<KanjiRadicalActivity> {
  private Provider<KanjiRadicalContract.KanjiRadicalInteractor> interactor;

  private Provider<AdManager> admobManager;

  public KanjiRadicalActivityMembersInjector(
      Provider<KanjiRadicalContract.KanjiRadicalInteractor> interactor,
      Provider<AdManager> admobManager) {
    this.interactor = interactor;
    this.admobManager = admobManager;
  }

  @Override
  public void injectMembers(KanjiRadicalActivity instance) {
    // Provider.get() runs on each injection, so whether the instance is new or shared depends
    // entirely on how each Provider was bound.
    injectInteractor(instance, interactor.get());
    injectAdmobManager(instance, admobManager.get());
  }

  public static void injectInteractor(KanjiRadicalActivity instance,
                                      KanjiRadicalContract.KanjiRadicalInteractor interactor) {
    instance.presenter = interactor;
  }

  public static void injectAdmobManager(KanjiRadicalActivity instance,
                                        AdManager admobManager) {
    instance.mAdmobManager = admobManager;
  }
}
