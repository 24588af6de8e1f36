/*
 * Tests the settings screen and its round trip with the main screen. Preferences are written
 * through PreferenceStore before SettingActivity is built, and the helpers find views by string
 * resource. level reads which level box has the selected background, toggle returns a labelled
 * switch, and click presses a text or its clickable parent. Saving writes UserSetting and the
 * daily-notification flag and schedules or cancels the alarm. It also returns the chosen level as
 * SettingData to the activity that asked for it, which then stores the level and refills its grid.
 */
package ludo.app.kanjilearning.feature.setting;

import static ludo.app.kanjilearning.Views.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.special.ResideMenu.ResideMenuItem;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.StartApp;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.feature.main.MainKanjiAdapter;
import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.SettingData;
import ludo.app.kanjilearning.model.UserSetting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    /**
     * The store and the assertions share this context, so they read and write the same
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = new PreferenceStore(app);

    @Test
    public void showsTheSavedLevelAndSwitches() {
        // Preferences are written before open because the screen reads them during setup.
        store.setPreference("UserLevel", 2);
        store.setPreference("FlagDailyKanjiNotification", false);
        // UserSetting takes the romaji flag first and the meaning flag second, as the switch
        // states below show.
        store.setPreference("UserSetting", new UserSetting(false, true));
        Activity setting = open();
        // The chosen level's box uses shape_rectangle_red_radius and the others use
        // shape_rectangle_red_radius_2. Level 2 selects the normal box.
        assertEquals(R.drawable.shape_rectangle_red_radius_2, level(setting, R.string.setting_easy));
        assertEquals(R.drawable.shape_rectangle_red_radius, level(setting, R.string.setting_normal));
        assertEquals(R.drawable.shape_rectangle_red_radius_2, level(setting, R.string.setting_hard));
        assertFalse(toggle(setting, R.string.setting_daily_notification).isChecked());
        assertFalse(toggle(setting, R.string.setting_show_romaji).isChecked());
        assertTrue(toggle(setting, R.string.setting_show_meaning).isChecked());
    }

    @Test
    public void saveReturnsTheLevelAndMainAppliesIt() throws Exception {
        Activity main = StartApp.launch();
        View decor = main.getWindow().getDecorView();
        // The first ImageButton in main's toolbar opens the side menu. The sixteenth
        // ResideMenuItem in the window is the one expected to open settings with request code 111.
        Views.first(Views.first(decor, Toolbar.class), ImageButton.class).performClick();
        Views.all(decor, ResideMenuItem.class).get(15).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);

        // The setting screen is built from the request's own intent, so it starts the way main
        // asked.
        Activity setting = Robolectric.buildActivity(SettingActivity.class, request.intent).setup().get();
        idle();
        click(setting, R.string.setting_hard);
        assertEquals(R.drawable.shape_rectangle_red_radius, level(setting, R.string.setting_hard));
        assertEquals(R.drawable.shape_rectangle_red_radius_2, level(setting, R.string.setting_easy));
        // This press turns romaji off, since the saved UserSetting then shows romaji hidden and
        // meaning shown.
        toggle(setting, R.string.setting_show_romaji).performClick();
        Views.withText(setting.getWindow().getDecorView(), setting.getString(R.string.setting_save)).performClick();
        idle();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        Intent result = shadowOf(setting).getResultIntent();
        // Hard comes back as SettingData(3). The comparison relies on SettingData's equals.
        assertEquals(new SettingData(3), result.getParcelableExtra("SettingData"));
        UserSetting saved = store.getPreference("UserSetting", UserSetting.class);
        assertFalse(saved.isRomajiShown());
        assertTrue(saved.isMeaningShown());

        // The result reaches main as onActivityResult would deliver it. Main then stores level 3,
        // puts the advanced icon as the first child beside the title, and fills the grid with
        // twelve kanji, all from grade 10.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(3, (int) store.getPreference("UserLevel", Integer.TYPE));
        View title = Views.withText(decor, main.getString(R.string.advanced));
        ImageView icon = (ImageView) ((ViewGroup) title.getParent()).getChildAt(0);
        assertEquals(R.drawable.ic_advanced, shadowOf(icon.getDrawable()).getCreatedFromResId());
        List<Integer> grade10 = new ArrayList<>();
        for (Kanji kanji : new KanjiDatabase(app).getKanjiByGrade(10)) {
            grade10.add(kanji.getCode());
        }
        List<Integer> hard = codes(decor);
        assertEquals(12, hard.size());
        assertTrue(grade10.containsAll(hard));

        // Delivering the same result again must leave the same twelve codes in the same order, so
        // an unchanged level keeps the current pick.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(hard, codes(decor));
    }

    @Test
    public void notificationSwitchCancelsOrSchedulesTheDailyAlarm() {
        // An alarm is set first so that switching notifications off has one to cancel.
        new ReminderScheduler(app).schedule();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Activity setting = open();
        toggle(setting, R.string.setting_daily_notification).performClick();
        click(setting, R.string.setting_save);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertFalse(store.getPreference("FlagDailyKanjiNotification", Boolean.TYPE));

        setting = open();
        // The reopened screen reads the saved flag, so the switch starts off and one press turns
        // it back on.
        assertFalse(toggle(setting, R.string.setting_daily_notification).isChecked());
        toggle(setting, R.string.setting_daily_notification).performClick();
        click(setting, R.string.setting_save);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertTrue(store.getPreference("FlagDailyKanjiNotification", Boolean.TYPE));
    }

    @Test
    public void saveCompletesOnceAndTouchesTheAlarmOnlyOnAChangedSwitch() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        SettingActivity setting = (SettingActivity) open();
        // A one-element array lets the lambda count its calls, because a local variable captured
        // by a lambda must be effectively final.
        int[] done = {0};
        // saveUserSetting is called on the presenter directly with a flag, the settings and a
        // completion callback. Each call must run the callback exactly once by the time the looper
        // is idle.
        setting.presenter.saveUserSetting(true, new UserSetting(false, false), () -> done[0]++);
        idle();
        assertEquals(1, done[0]);
        assertFalse(store.getPreference("UserSetting", UserSetting.class).isMeaningShown());
        // No alarm existed before, and the first save leaves none.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        // A save with the flag false still completes and stores the new UserSetting.
        setting.presenter.saveUserSetting(false, new UserSetting(true, true), () -> done[0]++);
        idle();
        assertEquals(2, done[0]);
        assertTrue(store.getPreference("UserSetting", UserSetting.class).isMeaningShown());
    }

    @Test
    public void upAndBackLeaveWithoutSaving() {
        Activity setting = open();
        // Hard is picked but never saved. Both up and back finish with RESULT_CANCELED, and no
        // UserSetting is stored.
        click(setting, R.string.setting_hard);
        Views.first(Views.first(setting.getWindow().getDecorView(), Toolbar.class), ImageButton.class).performClick();
        idle();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
        setting = open();
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
        assertNull(store.getPreference("UserSetting", UserSetting.class));
    }

    private Activity open() {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        return setting;
    }

    private static void click(Activity activity, int text) {
        // The label is pressed if it is clickable, otherwise its parent, and then the looper is
        // idled.
        View view = Views.withText(activity.getWindow().getDecorView(), activity.getString(text));
        (view.isClickable() ? view : (View) view.getParent()).performClick();
        idle();
    }

    private static int level(Activity activity, int text) {
        View item = (View) Views.withText(activity.getWindow().getDecorView(), activity.getString(text)).getParent();
        // The level box is the label's parent. Its background's source resource id shows whether
        // the box is selected.
        return shadowOf(item.getBackground()).getCreatedFromResId();
    }

    private static SwitchCompat toggle(Activity activity, int text) {
        // The label text belongs to the SwitchCompat itself, so the view found by text is the
        // switch.
        return (SwitchCompat) Views.withText(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static List<Integer> codes(View decor) {
        List<Integer> codes = new ArrayList<>();
        // Codes keep the adapter's order, so two reads can be compared as lists.
        for (Kanji kanji : ((MainKanjiAdapter) Views.first(decor, RecyclerView.class).getAdapter()).getItems()) {
            codes.add(kanji.getCode());
        }
        return codes;
    }
}
