/*
 * Fills MainActivity's four dependency fields from Dagger providers. The constructor keeps one
 * provider per field. inject asks each provider for a value and writes it into the activity
 * through the static setters, which assign the package-visible fields directly. injectMembers is
 * the untyped entry point and casts its argument, so anything other than a MainActivity fails with
 * ClassCastException.
 */
package ludo.app.kanjilearning.feature.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.utils.ads.AdManager;

public final class MainActivity_MembersInjector implements MembersInjector {
  private Provider<MainKanjiAdapter> adapterProvider;

  private Provider<MainContract.Presenter> presenterProvider;

  private Provider<AdManager> admobManagerProvider;

  private Provider<ReminderScheduler> dailyNotificationAlarmProvider;

  public MainActivity_MembersInjector(
      Provider<MainKanjiAdapter> adapterProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<AdManager> admobManagerProvider,
      Provider<ReminderScheduler> dailyNotificationAlarmProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.admobManagerProvider = admobManagerProvider;
    this.dailyNotificationAlarmProvider = dailyNotificationAlarmProvider;
  }

  /**
   * Calls get() on each provider once per injection, in this order: adapter, presenter, ad
   * manager, reminder scheduler.
   */
  public void inject(MainActivity instance) {
    injectAdapter(instance, this.adapterProvider.get());
    injectPresenter(instance, this.presenterProvider.get());
    injectAdmobManager(instance, this.admobManagerProvider.get());
    injectDailyNotificationAlarm(instance, this.dailyNotificationAlarmProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    inject((MainActivity) instance);
  }

  /**
   * These static setters let a field be assigned without a provider; none of them checks for null.
   */
  public static void injectAdapter(MainActivity instance, MainKanjiAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(MainActivity instance, MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdmobManager(MainActivity instance, AdManager admobManager) {
    instance.admobManager = admobManager;
  }

  public static void injectDailyNotificationAlarm(MainActivity instance, ReminderScheduler dailyNotificationAlarm) {
    instance.dailyNotificationAlarm = dailyNotificationAlarm;
  }
}
