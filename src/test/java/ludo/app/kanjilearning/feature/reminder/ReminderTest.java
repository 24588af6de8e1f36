/*
 * Drives the daily kanji reminder through Robolectric's alarm and notification shadows. Launching
 * the app schedules a repeating alarm aimed at DailyNotificationReceiver. When the alarm fires
 * while no activity is in front and notifications are on, the receiver posts a notification whose
 * views and tap intent show the same kanji of the user's level. Tests set up SplashActivity and
 * then pause and stop it to put the app in the background, because nothing is posted while the
 * visibility flag says the app is in front. Boot broadcasts and the settings flag decide whether
 * the alarm is set again.
 */
package ludo.app.kanjilearning.feature.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.StartApp;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.splash.SplashActivity;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.receiver.dailynotification.DailyNotificationReceiver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily reminder as the host runs it: the alarm, its receiver, boot, and the in-front flag. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private MainApplication app;
    /**
     * Shadow of the application's AlarmManager. It lists the scheduled alarms and can fire them.
     */
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private boolean inFront() {
        // Reads the in-front flag from the application component's repository; the last test
        // expects it to follow activities starting and stopping.
        return app.getApplicationComponent().repository().isApplicationVisible();
    }

    @Test
    public void firstLaunchSchedulesTheDailyAlarmOnce() throws Exception {
        StartApp.launch();
        // Exactly one alarm must exist after the first launch.
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        // The expected trigger is tomorrow at 10:00:00.000 local time. It is built from the
        // current clock, so it can be compared to the millisecond.
        Calendar tenTomorrow = Calendar.getInstance();
        tenTomorrow.add(Calendar.DAY_OF_YEAR, 1);
        tenTomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tenTomorrow.set(Calendar.MINUTE, 0);
        tenTomorrow.set(Calendar.SECOND, 0);
        tenTomorrow.set(Calendar.MILLISECOND, 0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(tenTomorrow.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(DailyNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        new ReminderScheduler(app).cancel();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        StartApp.launch();
        // After cancel, a second launch leaves no alarm, so the alarm is scheduled only on the
        // first launch.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void theAlarmPostsAKanjiOfTheLevelThatOpensDetail() {
        // The user opened the app once (the database is copied) and left it.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        // schedule is called directly because this test never goes through StartApp.
        new ReminderScheduler(app).schedule();
        // fireAlarm sends the alarm's PendingIntent, and idling lets the receiver finish posting.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        Views.idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The remote views are inflated with apply so their TextViews can be read. The big view
        // carries the kanji, meaning and radicals, and the small view must show the same kanji.
        View big = notification.bigContentView.apply(app, null);
        String kanji = ((TextView) big.findViewById(R.id.tv_kanji)).getText().toString();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(KanjiDetailActivity.class.getName(), tap.getComponent().getClassName());
        Bundle extras = tap.getBundleExtra("ExtrasArguments");
        // The Is_From_Notification flag and the Kanji_Data parcelable travel inside the
        // ExtrasArguments bundle, as on the other routes into detail.
        assertTrue(extras.getBoolean("Is_From_Notification"));
        Kanji shown = extras.getParcelable("Kanji_Data");
        assertEquals(shown.getKanji(), kanji);
        boolean ofLevel = false;
        // No level is stored in this test, and the kanji must come from grades 1 to 6.
        for (Kanji beginner : new KanjiDatabase(app).getKanjiByGradeLevels(new int[]{1, 2, 3, 4, 5, 6})) {
            ofLevel |= beginner.getCode() == shown.getCode();
        }
        assertTrue(ofLevel);
        assertEquals(shown.getMeaning(), ((TextView) big.findViewById(R.id.tv_meaning)).getText().toString());
        assertEquals(shown.getRadicals(), ((TextView) big.findViewById(R.id.tv_radicals)).getText().toString());
        // Building detail from the saved intent shows that the extras alone are enough to display
        // the meaning.
        KanjiDetailActivity detail = Robolectric.buildActivity(KanjiDetailActivity.class, tap).setup().get();
        assertNotNull(Views.withText(detail.getWindow().getDecorView(), shown.getMeaning()));
        assertEquals(kanji, ((TextView) notification.contentView.apply(app, null).findViewById(R.id.tv_kanji)).getText().toString());
    }

    @Test
    public void eachOfSeveralRemindersOpensItsOwnKanji() {
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        new ReminderScheduler(app).schedule();
        // Firing the alarm three times may post several notifications, and each one's tap must
        // open the kanji it displays. PendingIntents whose intents differ only in extras count as
        // the same one on Android, so they could end up sharing one kanji.
        for (int i = 0; i < 3; i++) {
            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            Views.idle();
        }
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            String kanji = ((TextView) notification.contentView.apply(app, null).findViewById(R.id.tv_kanji)).getText().toString();
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            Kanji opened = tap.getBundleExtra("ExtrasArguments").getParcelable("Kanji_Data");
            assertEquals(kanji, opened.getKanji());
        }
    }

    @Test
    public void theReceiverPostsNothingInFrontOrWithNotificationsOff() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The broadcast goes straight to the receiver without an alarm. While the splash is
        // resumed the app counts as in front, and nothing is posted.
        app.sendBroadcast(new Intent(app, DailyNotificationReceiver.class));
        Views.idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        splash.pause().stop();
        // The repository call is subscribed to before the next broadcast. With notifications off,
        // nothing is posted even in the background.
        app.getApplicationComponent().repository().setDailyNotificationEnabled(false).subscribe();
        app.sendBroadcast(new Intent(app, DailyNotificationReceiver.class));
        Views.idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void bootSchedulesTheAlarmAgainWhenNotificationsAreOn() {
        // With nothing turning notifications off, a boot broadcast sets one alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Views.idle();
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The alarm from the first boot is cancelled, so an empty list below can only mean the
        // second boot scheduled nothing.
        new ReminderScheduler(app).cancel();
        app.getApplicationComponent().repository().setDailyNotificationEnabled(false).subscribe();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Views.idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void theApplicationSavesWhetherItIsInFront() {
        // The flag is false before any activity has started, true once one is resumed, and false
        // again after it stops.
        assertFalse(inFront());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(inFront());
        splash.pause().stop();
        assertFalse(inFront());
    }
}
