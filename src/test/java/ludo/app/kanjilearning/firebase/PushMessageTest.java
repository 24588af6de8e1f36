package ludo.app.kanjilearning.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.feature.splash.SplashActivity;
import ludo.app.kanjilearning.repository.AppRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Push messages handed to the messaging service as its start Intent's extras. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private MainApplication app;
    private AppRepository repository;

    @Before
    public void setUp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        repository = app.getApplicationComponent().repository();
    }

    private void deliver(String key, String value) {
        Intent message = new Intent(app, MyFirebaseMessagingService.class).putExtra(key, value);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contentShowsAsADialogOnTheScreenInFront() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        deliver("content", "New lessons are out");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Views.withText(dialog.getWindow().getDecorView(), "New lessons are out"));
        Views.withText(dialog.getWindow().getDecorView(), "OK").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contentOutOfFrontIsANotificationThatOpensSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        deliver("content", "New lessons are out");
        assertNull(ShadowDialog.getLatestDialog());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New lessons are out", shadowOf(posted.get(0)).getContentText());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void adsOneTurnsTheAdsFlagOnAnotherValueOff() {
        deliver("ads", "1");
        assertTrue(repository.isDarkMode());
        deliver("ads", "0");
        assertFalse(repository.isDarkMode());
    }

    @Test
    public void theApplicationSubscribesToItsTopic() {
        assertTrue(FirebaseMessaging.getInstance().topics.contains("klfcm"));
    }
}
