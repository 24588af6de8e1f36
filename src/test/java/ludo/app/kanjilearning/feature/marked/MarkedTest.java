/*
 * Exercises the screen of starred kanji, which is split into three tabs by grade range. setUp
 * stars four kanji of known grades through updateKanjiTranslation. open saves the user level
 * before building the activity, so the pager starts on that level's tab. The helpers switch tabs,
 * find a kanji's row by its text and click with the main looper advanced. The tests then check tab
 * contents, unstarring, opening detail, the extras of the practice menu, and the toolbar's search,
 * up and back actions.
 */
package ludo.app.kanjilearning.feature.marked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.time.Duration;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.search.SearchActivity;
import ludo.app.kanjilearning.feature.test.TestActivity;
import ludo.app.kanjilearning.feature.writing.WritingActivity;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.TestExtra;
import ludo.app.kanjilearning.model.WritingData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarkedTest {
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private KanjiDatabase database;
    private MarkedActivity activity;

    @Before
    public void setUp() {
        new KanjiDatabaseHelper(RuntimeEnvironment.getApplication()).copyDatabaseFromAssets();
        database = new KanjiDatabase(RuntimeEnvironment.getApplication());
        // 水 and 日 of grade 1, 丈 of grade 7, 丑 of grade 10
        for (String kanji : new String[]{"水", "日", "丈", "丑"}) {
            // Each kanji is looked up by its character and the first hit is starred. The tabs
            // below expect exactly these four: two in the first tab and one in each of the others.
            database.updateKanjiTranslation(database.searchKanji(kanji).get(0));
        }
    }

    private void open(int level) {
        // The level has to be saved before buildActivity, because the activity reads it during
        // setup to choose the starting tab.
        new PreferenceStore(RuntimeEnvironment.getApplication()).setPreference("UserLevel", level);
        activity = Robolectric.buildActivity(MarkedActivity.class).setup().get();
        // Advancing the main looper by 200 ms lets posted work finish before the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private View tab(int position) {
        // The page is selected and the looper idled before the fragment's view is fetched, so the
        // view is read only after the page has been shown.
        Views.first(activity.getWindow().getDecorView(), ViewPager.class).setCurrentItem(position);
        Views.idle();
        return activity.tabAdapter.getItem(position).getView();
    }

    private void click(View view) {
        view.performClick();
        // Advancing 600 ms of main-looper time lets the work a click posts run before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private View row(View tab, String kanji) {
        // A row is the parent of the view that shows the kanji. Clicks on it and ImageView lookups
        // inside it therefore act on the whole row.
        return (View) Views.withText(tab, kanji).getParent();
    }

    @Test
    public void threeTabsListTheStarredKanjiOfTheirGradesAndTheUsersLevelIsSelected() {
        open(2);
        // With level 2 the pager opens on index 1, the "Secondary" tab.
        assertEquals(1, Views.first(activity.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
        assertNotNull(Views.withText(activity.getWindow().getDecorView(), "Secondary"));
        assertEquals(1, Views.first(tab(1), RecyclerView.class).getAdapter().getItemCount());
        assertNotNull(Views.withText(tab(1), "丈"));
        // Grade 1 gives 水 and 日 to the first tab, grade 7 gives 丈 alone to the second, and grade
        // 10 gives 丑 to the third.
        assertEquals(2, Views.first(tab(0), RecyclerView.class).getAdapter().getItemCount());
        assertNotNull(Views.withText(tab(0), "水"));
        assertNotNull(Views.withText(tab(2), "丑"));
    }

    @Test
    public void unstarringRemovesTheRowAndARowOpensDetail() {
        open(1);
        View elementary = tab(0);
        // The row's first ImageView is its star. Clicking it clears the kanji's marked data in the
        // database and removes the row from the list.
        click(Views.first(row(elementary, "水"), ImageView.class));
        assertNull(database.searchKanji("水").get(0).getMarkedData());
        assertNull(Views.withText(elementary, "水"));
        click(row(elementary, "日"));
        // getNextStartedActivity removes the intent from Robolectric's queue, so each later call
        // sees only activities started after it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KanjiDetailActivity.class.getName(), next.getComponent().getClassName());
        // Detail receives the kanji as the parcelable "Kanji_Data" inside the "ExtrasArguments"
        // bundle.
        assertEquals("日", next.getBundleExtra("ExtrasArguments").<Kanji>getParcelable("Kanji_Data").getKanji());
    }

    @Test
    public void theBottomMenuPractisesTheTabsStarredKanji() {
        open(3);
        View advanced = tab(2);
        click(row(advanced, "Flash cards"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashCardActivity.class.getName(), next.getComponent().getClassName());
        FlashcardExtra cards = next.getBundleExtra("ExtrasArguments").getParcelable("Flash_Card_Extra");
        // For the advanced tab, the flash card extra is expected to carry -1 and 2 as its sequence
        // bounds. The writing and test extras below are also expected to carry 2.
        assertEquals(-1, cards.getFromSequenceId());
        assertEquals(2, cards.getToSequenceId());
        click(row(advanced, "Writing"));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WritingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("ExtrasArguments").<WritingData>getParcelable("WritingExtra").getRadicalId());
        click(row(advanced, "Multiple choice"));
        // "Multiple choice" first opens a dialog. The test type is chosen by clicking the "Meaning
        // to kanji" row inside the latest dialog, and that choice must arrive as test type 2.
        click(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Meaning to kanji"));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        TestExtra test = next.getBundleExtra("ExtrasArguments").getParcelable("Test_Extra");
        assertEquals(2, test.getTestType());
        assertEquals(2, test.getToSequenceId());
        // Unstarring 丑 leaves the advanced tab with no starred kanji. "Flash cards" then shows the
        // "No data" toast and starts nothing.
        click(Views.first(row(advanced, "丑"), ImageView.class));
        click(row(advanced, "Flash cards"));
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSearchActionOpensSearchAndUpAndBackLeave() {
        open(1);
        // The search action is fired through the toolbar menu by its id rather than by clicking a
        // view.
        Views.first(activity.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(R.id.action_start_search_activity, 0);
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first ImageButton in the window is the toolbar's up button, and clicking it finishes
        // the activity.
        Views.first(activity.getWindow().getDecorView(), ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
        // A fresh activity is opened because the first one is already finishing.
        open(1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
