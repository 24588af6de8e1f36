/*
 * Copies four dependencies into a MarkedActivity's fields: a fragment injector, the interactor,
 * the tab adapter and the ad manager. injectMembers asks each Provider for a value in that order
 * and passes it to a static setter. The setters can also be called one at a time. The interactor
 * goes into the activity's presenter field and the ad manager into mAdmobManager.
 */
package ludo.app.kanjilearning.feature.marked;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public final class MarkedActivityMembersInjector implements MembersInjector<MarkedActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private Provider<MarkedContract.MarkedInteractor> interactor;

  private Provider<FragmentTabsAdapter> tabAdapter;

  private Provider<AdManager> admobManager;

  public MarkedActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<MarkedContract.MarkedInteractor> interactor,
      Provider<FragmentTabsAdapter> tabAdapter,
      Provider<AdManager> admobManager) {
    this.androidInjector = androidInjector;
    this.interactor = interactor;
    this.tabAdapter = tabAdapter;
    this.admobManager = admobManager;
  }

  @Override
  public void injectMembers(MarkedActivity instance) {
    // Each get() runs here, at injection time, so whatever each Provider returns now is what the
    // activity keeps.
    injectAndroidInjector(instance, androidInjector.get());
    injectInteractor(instance, interactor.get());
    injectTabAdapter(instance, tabAdapter.get());
    injectAdmobManager(instance, admobManager.get());
  }

  public static void injectAndroidInjector(MarkedActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.fragmentDispatchingAndroidInjector = androidInjector;
  }

  public static void injectInteractor(MarkedActivity instance, MarkedContract.MarkedInteractor interactor) {
    instance.presenter = interactor;
  }

  public static void injectTabAdapter(MarkedActivity instance, FragmentTabsAdapter tabAdapter) {
    instance.tabAdapter = tabAdapter;
  }

  public static void injectAdmobManager(MarkedActivity instance, AdManager admobManager) {
    instance.mAdmobManager = admobManager;
  }
}
