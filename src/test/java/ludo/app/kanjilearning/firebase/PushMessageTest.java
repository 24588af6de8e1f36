/*
 * Drives MyFirebaseMessagingService the way a push would: deliver starts it with one extra, which
 * FirebaseMessagingService turns into the message's data, then idles so the effects land. The
 * tests check that a content message becomes a dialog when an activity is in front, and otherwise
 * a notification that reopens SplashActivity. They check that an ads value sets the repository's
 * flag, and that with it off the test, sentence and vocabulary screens hide their banner. The last
 * test checks that start-up subscribed to the app's topic.
 */
package ludo.app.kanjilearning.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity;
import ludo.app.kanjilearning.feature.splash.SplashActivity;
import ludo.app.kanjilearning.feature.test.Practice;
import ludo.app.kanjilearning.feature.test.TestActivity;
import ludo.app.kanjilearning.model.Kanji;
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
        // This is the component's repository, which the ads tests read, so the service's changes
        // must land in this same instance.
        repository = app.getApplicationComponent().repository();
    }

    private void deliver(String key, String value) {
        Intent message = new Intent(app, MyFirebaseMessagingService.class).putExtra(key, value);
        // Creates the service, then starts it with flags 0 and start id 1. onStartCommand hands
        // the message to onMessageReceived before it returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Views.idle();
    }

    @Test
    public void contentShowsAsADialogOnTheScreenInFront() {
        // Left resumed, so an activity is in front when the message arrives.
        Robolectric.buildActivity(SplashActivity.class).setup();
        deliver("content", "New lessons are out");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Views.withText(dialog.getWindow().getDecorView(), "New lessons are out"));
        // The dialog's OK button dismisses it, and idling lets the dismissal run.
        Views.withText(dialog.getWindow().getDecorView(), "OK").performClick();
        Views.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contentOutOfFrontIsANotificationThatOpensSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and stopping leaves nothing in front, so the message must become a notification
        // and no dialog.
        splash.pause().stop();
        deliver("content", "New lessons are out");
        assertNull(ShadowDialog.getLatestDialog());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New lessons are out", shadowOf(posted.get(0)).getContentText());
        // The PendingIntent's saved Intent is what a tap on the notification would start.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void adsOneTurnsTheAdsFlagOnAnotherValueOff() {
        // Only "1" and "0" are sent here, and each delivery overwrites the previous flag.
        deliver("ads", "1");
        assertTrue(repository.isShowAds());
        deliver("ads", "0");
        assertFalse(repository.isShowAds());
    }

    @Test
    public void withAdsOffTheTestSentencesAndWordsOpenWithoutABanner() throws Exception {
        Activity main = Practice.hardMain();
        // Ads are turned off before any screen opens, so each screen reads the flag as off when it
        // starts.
        deliver("ads", "0");
        Intent quiz = Practice.open(main, "Multiple choice", "Kanji to meaning");
        View test = Robolectric.buildActivity(TestActivity.class, quiz).setup().get().getWindow().getDecorView();
        Practice.idle();
        assertFalse(Views.first(test, ProgressBar.class).isShown());
        assertEquals(View.GONE, Views.first(test, AdView.class).getVisibility());
        Kanji water = new KanjiDatabase(app).searchKanji("水").get(0);
        // Both screens take their arguments under the ExtrasArguments key, built from the kanji 水.
        Intent sentences = new Intent(app, SentencesActivity.class)
                .putExtra("ExtrasArguments", SentencesActivity.Companion.createArguments(water));
        Intent words = new Intent(app, VocabularyActivity.class)
                .putExtra("ExtrasArguments", VocabularyActivity.Companion.createArguments(water));
        for (Activity activity : new Activity[]{
                Robolectric.buildActivity(SentencesActivity.class, sentences).setup().get(),
                Robolectric.buildActivity(VocabularyActivity.class, words).setup().get()}) {
            Practice.idle();
            View root = activity.getWindow().getDecorView();
            // A non-empty list shows the screen has loaded its content, so a gone banner is not
            // just a screen that has not finished.
            assertTrue(Views.first(root, RecyclerView.class).getAdapter().getItemCount() > 0);
            assertEquals(View.GONE, Views.first(root, AdView.class).getVisibility());
        }
    }

    @Test
    public void theApplicationSubscribesToItsTopic() {
        // topics is the shared FirebaseMessaging instance's record. The application is created for
        // the test, so its start-up must have added klfcm.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("klfcm"));
    }
}
