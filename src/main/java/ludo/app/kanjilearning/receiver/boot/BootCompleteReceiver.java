package ludo.app.kanjilearning.receiver.boot;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.receiver.BaseReceiver;
import ludo.app.kanjilearning.repository.AppRepository;

public final class BootCompleteReceiver extends BaseReceiver {


    @Inject
    public ReminderScheduler dailyNotificationAlarm;

    public BootCompleteReceiver() {

    }

    @Inject
    public AppRepository appRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The reminder is rescheduled only when the daily notification is on and a user level is
        // set; in every other case this receiver does nothing.
        if (!appRepository.isDailyNotificationEnabled()) {
            return;
        }
        if (appRepository.getUserLevel() != 0) {
            dailyNotificationAlarm.schedule();
        }
    }
}
