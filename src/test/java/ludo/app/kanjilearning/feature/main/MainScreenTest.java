/*
 * Exercises the main screen under Robolectric. It covers the grid of twelve kanji with skip and
 * star, the card tap into detail, the practice sheet, the side menu entries, back handling, the
 * hidden banner and the rate dialog. The grid's contents are read from MainKanjiAdapter's items
 * and compared by kanji code against the list stored under "MainDefaultKanjiData" and against the
 * database for grades 1 to 6. Several checks build a fresh MainActivity over the same preference
 * store to show what one launch leaves for the next. Main-looper time is advanced by fixed amounts
 * where the screen acts after a delay.
 */
package ludo.app.kanjilearning.feature.main;

import static ludo.app.kanjilearning.Views.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.special.ResideMenu.ResideMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.StartApp;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity;
import ludo.app.kanjilearning.feature.learning.LearningActivity;
import ludo.app.kanjilearning.feature.marked.MarkedActivity;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalActivity;
import ludo.app.kanjilearning.feature.search.SearchActivity;
import ludo.app.kanjilearning.feature.setting.SettingActivity;
import ludo.app.kanjilearning.feature.test.TestActivity;
import ludo.app.kanjilearning.feature.writing.WritingActivity;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.model.TestExtra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    /**
     * Shared by every test in this class for reading and seeding preferences such as "RateData"
     * and "IsRateDialogShowed".
     */
    private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

    @Test
    public void skipDrawsAndStoresANewTwelveScrolledToTheTop() throws Exception {
        Activity main = StartApp.launch();
        RecyclerView grid = Views.first(main.getWindow().getDecorView(), RecyclerView.class);
        // The items are copied so that the old twelve survive whatever the skip does to the
        // adapter's list.
        List<Kanji> before = new ArrayList<>(items(grid));
        grid.scrollToPosition(11);
        idle();
        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) grid.getLayoutManager();
        // The grid is scrolled away from the top first, so returning to position 0 after the skip
        // is observable.
        assertTrue(layout.findFirstVisibleItemPositions(null)[0] > 0);
        described(main, R.string.main_skip).performClick();
        idle();
        List<Kanji> shown = items(grid);
        assertEquals(12, shown.size());
        assertNotEquals(codes(before), codes(shown));
        // All twelve new kanji must come from grades 1 to 6, the same pool `markedInDatabase`
        // searches.
        assertTrue(codes(level(1, 2, 3, 4, 5, 6)).containsAll(codes(shown)));
        assertEquals(0, layout.findFirstVisibleItemPositions(null)[0]);
        assertEquals(codes(shown), codes(stored()));
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A second MainActivity reads the stored twelve and must show the same codes in the same
        // order.
        assertEquals(codes(shown), codes(items(Views.first(again.getWindow().getDecorView(), RecyclerView.class))));
    }

    @Test
    public void starTogglesTheMarkInTheDatabaseAndTheStoredTwelve() throws Exception {
        Activity main = StartApp.launch();
        RecyclerView grid = Views.first(main.getWindow().getDecorView(), RecyclerView.class);
        Kanji kanji = items(grid).get(0);
        // The first ImageView in grid item 0 is its star.
        ImageView star = Views.all(grid.findViewHolderForAdapterPosition(0).itemView, ImageView.class).get(0);
        star.performClick();
        idle();
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("true", markedInDatabase(kanji.getCode()));
        assertEquals("true", stored().get(0).getMarkedData());
        // Half a second of main-looper time lets delayed work from the first click run before the
        // second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        star.performClick();
        idle();
        assertEquals(R.drawable.ic_star_border_black, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertNull(markedInDatabase(kanji.getCode()));
        // Unstarring sets the mark back to null, not "false", both in the database and in the
        // stored twelve.
        assertNull(stored().get(0).getMarkedData());
    }

    @Test
    public void cardOpensKanjiDetail() throws Exception {
        Activity main = StartApp.launch();
        RecyclerView grid = Views.first(main.getWindow().getDecorView(), RecyclerView.class);
        ((ViewGroup) grid.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KanjiDetailActivity.class.getName(), next.getComponent().getClassName());
        Kanji kanji = args(next).getParcelable("Kanji_Data");
        assertEquals(items(grid).get(2).getCode(), kanji.getCode());
    }

    @Test
    public void practiceSheetOpensFlashCardsTestsAndWriting() throws Exception {
        Activity main = StartApp.launch();
        pickPractice(main, R.string.main_menu_flash_card);
        assertEquals(FlashCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pickPractice(main, R.string.main_menu_writing);
        assertEquals(WritingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The test types are the labels of this string array, and the i-th label must give test
        // type i + 1, so 1 for the first label.
        String[] types = main.getResources().getStringArray(R.array.test_type_list);
        for (int i = 0; i < types.length; i++) {
            pickPractice(main, R.string.main_menu_multiple_choice);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((View) Views.withText(dialog, types[i]).getParent()).performClick();
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
            TestExtra extra = args(next).getParcelable("Test_Extra");
            assertEquals(i + 1, extra.getTestType());
        }
    }

    @Test
    public void sideMenuItemsOpenTheirScreens() throws Exception {
        Activity main = StartApp.launch();
        View decor = main.getWindow().getDecorView();
        // The first ImageButton in the Toolbar opens the side menu.
        Views.first(Views.first(decor, Toolbar.class), ImageButton.class).performClick();
        List<ResideMenuItem> items = Views.all(decor, ResideMenuItem.class);
        assertEquals(16, items.size());
        assertTrue(items.get(0).isShown());
        assertNotNull(Views.withText(decor, main.getString(R.string.e_1)));
        Class<?> learning = LearningActivity.class;
        // Items 2 to 11 all open LearningActivity, one per grade level. Search, radicals, marked,
        // vocabulary, sentences and settings fill the other six places in menu order.
        Class<?>[] screens = {SearchActivity.class, KanjiRadicalActivity.class, learning, learning, learning, learning, learning,
                learning, learning, learning, learning, learning, MarkedActivity.class, VocabularyActivity.class,
                SentencesActivity.class, SettingActivity.class};
        for (int i = 0; i < items.size(); i++) {
            items.get(i).performClick();
            // Each click must close the menu, and the 200 ms idle then lets the screen start.
            assertFalse(items.get(i).isShown());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Item 15 is settings, which is started for a result, so it is read from the
            // for-result queue instead of the plain started-activity queue.
            Intent next = i == 15 ? shadowOf(main).getNextStartedActivityForResult().intent : shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == learning) {
                // Learning items pass "GradeLevel" as their index minus one, so item 2 opens level
                // 1 and item 11 opens level 10.
                assertEquals(i - 1, args(next).getInt("GradeLevel"));
            }
        }
    }

    @Test
    public void searchActionOpensSearch() throws Exception {
        Activity main = StartApp.launch();
        shadowOf(main).clickMenuItem(R.id.action_start_search_activity);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheMenuElseAsksBeforeLeaving() throws Exception {
        Activity main = StartApp.launch();
        View decor = main.getWindow().getDecorView();
        Views.first(Views.first(decor, Toolbar.class), ImageButton.class).performClick();
        // With the menu open, back only closes it and leaves the activity running.
        main.onBackPressed();
        assertFalse(Views.first(decor, ResideMenuItem.class).isShown());
        assertFalse(main.isFinishing());
        // With the menu closed, back asks first, showing the dialog whose message is
        // `message_log_out_ask`.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.message_log_out_ask), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog and keeps the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerStaysHiddenWithoutFill() throws Exception {
        Activity main = StartApp.launch();
        // In the test no ad is loaded, so the banner must stay GONE.
        assertEquals(View.GONE, Views.first(main.getWindow().getDecorView(), AdView.class).getVisibility());
    }

    @Test
    public void rateDialogButtonsDoWhatThePresenterSays() throws Exception {
        // Six days in milliseconds is 6 × 24 × 3600 × 1000 = 518,400,000.
        long sixDaysAgo = System.currentTimeMillis() - 6L * 24 * 3600 * 1000;
        // Both flags true, five launches and an install six days back pass the rule, so the launch
        // that follows shows the rate dialog.
        store.setPreference("RateData", new RateData(true, true, 5, sixDaysAgo));
        Activity main = StartApp.launch();
        rateButton(DialogInterface.BUTTON_NEGATIVE);
        RateData later = store.getPreference("RateData", RateData.class);
        // The negative button pushes the install time forward by three days to sixDaysAgo +
        // 259,200,000 ms. It leaves "IsRateDialogShowed" false, so the dialog can come back.
        assertEquals(sixDaysAgo + 3L * 24 * 3600 * 1000, later.getTimeFromInstalling());
        // The launch just made raised the stored count from 5 to 6.
        assertEquals(6, later.getLaunchingNumber());
        assertFalse(store.getPreference("IsRateDialogShowed", Boolean.TYPE));

        store.setPreference("RateData", new RateData(true, true, 5, sixDaysAgo));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        rateButton(DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The positive button opens the store page for this package and records that the dialog
        // was shown.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        assertTrue(store.getPreference("IsRateDialogShowed", Boolean.TYPE));

        // Only the flag is cleared here, so the stored RateData left by the last launch decides
        // whether the dialog appears again.
        store.setPreference("IsRateDialogShowed", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        rateButton(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button also records the dialog as shown.
        assertTrue(store.getPreference("IsRateDialogShowed", Boolean.TYPE));
        Dialog last = ShadowDialog.getLatestDialog();
        // Once the flag is set, another launch opens no new dialog, so the latest dialog stays the
        // same object.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(last, ShadowDialog.getLatestDialog());
        // The stored launch count must be 7 after the last launch.
        assertEquals(7, store.getPreference("RateData", RateData.class).getLaunchingNumber());
    }

    @Test
    public void rateRuleNeedsLaunchesDaysAndBothScreens() {
        long sixDaysAgo = System.currentTimeMillis() - 6L * 24 * 3600 * 1000;
        // Five launches, an install six days back and both flags true give true. Four launches, an
        // install at the current time, or either flag false each give false.
        assertTrue(new RateData(true, true, 5, sixDaysAgo).shouldShowRate());
        assertFalse(new RateData(true, true, 4, sixDaysAgo).shouldShowRate());
        assertFalse(new RateData(true, true, 5, System.currentTimeMillis()).shouldShowRate());
        assertFalse(new RateData(false, true, 5, sixDaysAgo).shouldShowRate());
        assertFalse(new RateData(true, false, 5, sixDaysAgo).shouldShowRate());
    }

    private void rateButton(int which) {
        // The message is checked before the click so that the button pressed belongs to the rate
        // dialog and not some other dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app_content), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(which).performClick();
        idle();
    }

    private void pickPractice(Activity main, int title) {
        // The practice sheet is opened from the ImageView whose content description is
        // `main_practice`.
        described(main, R.string.main_practice).performClick();
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View item = Views.withText(sheet, main.getString(title));
        AbsListView list = Views.first(sheet, AbsListView.class);
        // The label is climbed from until its ancestor is a direct child of the list, because
        // `getPositionForView` and `performItemClick` need the row view itself.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        idle();
        // Idling and then half a second of looper time let the sheet close and the chosen screen
        // start before the caller checks the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View described(Activity activity, int description) {
        for (ImageView view : Views.all(activity.getWindow().getDecorView(), ImageView.class)) {
            // `String.valueOf` turns a missing description into "null", so views without one are
            // skipped instead of throwing.
            if (activity.getString(description).contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        // Null is returned when no ImageView carries the description.
        return null;
    }

    private static List<Kanji> items(RecyclerView grid) {
        return ((MainKanjiAdapter) grid.getAdapter()).getItems();
    }

    private List<Kanji> stored() {
        return store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis();
    }

    private static List<Integer> codes(List<Kanji> kanjis) {
        List<Integer> codes = new ArrayList<>();
        for (Kanji kanji : kanjis) {
            codes.add(kanji.getCode());
        }
        return codes;
    }

    private static List<Kanji> level(int... grades) {
        // A new KanjiDatabase is opened on each call to read the kanji of the given grade levels.
        return new KanjiDatabase(RuntimeEnvironment.getApplication()).getKanjiByGradeLevels(grades);
    }

    private static String markedInDatabase(int code) {
        // The code is searched in grades 1 to 6. If the code is not found, an AssertionError
        // carrying that code is thrown instead of returning null, which would be confused with
        // "not marked".
        for (Kanji kanji : level(1, 2, 3, 4, 5, 6)) {
            if (kanji.getCode() == code) {
                return kanji.getMarkedData();
            }
        }
        throw new AssertionError(code);
    }

    private static Bundle args(Intent intent) {
        // Every screen started from here reads its arguments from the "ExtrasArguments" bundle.
        return intent.getBundleExtra("ExtrasArguments");
    }
}
