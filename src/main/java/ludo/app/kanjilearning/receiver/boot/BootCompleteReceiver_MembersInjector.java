/*
 * Sets the two injected fields of BootCompleteReceiver from providers held since construction.
 * injectMembers takes one instance from each provider on every call, scheduler first and then
 * repository. The static inject methods each assign a single field and can be called on their own.
 */
package ludo.app.kanjilearning.receiver.boot;

import dagger.MembersInjector;

import javax.inject.Provider;

import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.repository.AppRepository;

public class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
    private Provider<ReminderScheduler> dailyNotificationAlarmProvider;
    private Provider<AppRepository> appRepositoryProvider;

    public BootCompleteReceiver_MembersInjector(Provider<ReminderScheduler> dailyNotificationAlarmProvider,
            Provider<AppRepository> appRepositoryProvider) {
        this.dailyNotificationAlarmProvider = dailyNotificationAlarmProvider;
        this.appRepositoryProvider = appRepositoryProvider;
    }

    public static void injectAppRepository(BootCompleteReceiver receiver, AppRepository appRepository) {
        receiver.appRepository = appRepository;
    }

    public static void injectDailyNotificationAlarm(BootCompleteReceiver receiver,
            ReminderScheduler dailyNotificationAlarm) {
        receiver.dailyNotificationAlarm = dailyNotificationAlarm;
    }

    /**
     * Must run before onReceive, which reads both fields without a null check; leaving either
     * unset makes onReceive throw a NullPointerException on its first use.
     */
    public void injectMembers(BootCompleteReceiver receiver) {
        injectDailyNotificationAlarm(receiver,
                this.dailyNotificationAlarmProvider.get());
        injectAppRepository(receiver, this.appRepositoryProvider.get());
    }
}
