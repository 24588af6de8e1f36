/*
 * Dagger factory for SettingPresenter. get takes an AppRepository and a ReminderScheduler from
 * their providers and constructs a new presenter on every call. The static create method builds
 * the factory from the same two providers.
 */
package ludo.app.kanjilearning.feature.setting;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.repository.AppRepository;

public final class SettingPresenter_Factory implements dagger.internal.Factory {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<ReminderScheduler> dailyNotificationAlarmProvider;

  public SettingPresenter_Factory(
      Provider<AppRepository> appRepositoryProvider,
      Provider<ReminderScheduler> dailyNotificationAlarmProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.dailyNotificationAlarmProvider = dailyNotificationAlarmProvider;
  }

  @Override
  public SettingPresenter get() {
    // The argument order matches the constructor: repository first, then the reminder scheduler,
    // which the presenter uses to schedule or cancel the daily alarm.
    return new SettingPresenter(
        appRepositoryProvider.get(), dailyNotificationAlarmProvider.get());
  }

  public static SettingPresenter_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<ReminderScheduler> dailyNotificationAlarmProvider) {
    return new SettingPresenter_Factory(
        appRepositoryProvider, dailyNotificationAlarmProvider);
  }
}
