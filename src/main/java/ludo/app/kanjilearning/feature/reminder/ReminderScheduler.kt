/*
 * Sets or clears a daily inexact alarm that broadcasts to DailyNotificationReceiver. schedule and
 * cancel build equal PendingIntents, so cancel removes the alarm that schedule set. schedule
 * cancels first, which leaves at most one alarm.
 */
package ludo.app.kanjilearning.feature.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import javax.inject.Inject
import ludo.app.kanjilearning.receiver.dailynotification.DailyNotificationReceiver

class ReminderScheduler @Inject constructor(private val context: Context) {

    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE)
            as AlarmManager

    fun schedule() {
        cancel()
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                nextTenAmMillis(),
                AlarmManager.INTERVAL_DAY,
                createPendingIntent()
        )
    }

    fun cancel() {
        alarmManager.cancel(createPendingIntent())
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, DailyNotificationReceiver::class.java)
        // The request code and intent are the same each time, so the alarm manager matches these
        // PendingIntents as one.
        return PendingIntent.getBroadcast(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun nextTenAmMillis(): Long {
        // Always tomorrow at 10:00 local time: at 15:30 or at 08:00 on day N, the first alarm is
        // day N+1 at 10:00:00.000.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return calendar.timeInMillis
    }
}
