/*
 * Tests LearningActivity for one grade level: a title, one tab per lesson, and lists of kanji with
 * stars, a starred-only toggle and a bottom menu that starts the practice screens. `open` builds
 * the activity from a level number, and `lesson` selects a tab and fetches that tab's fragment
 * view through the activity's LearningViewModel. `rows` reads the adapter's items rather than the
 * views, so it covers rows that are off screen. The last test calls LearningPresenter's grouping
 * directly to pin how kanji are cut into lessons of ten.
 */
package ludo.app.kanjilearning.feature.learning;

import static ludo.app.kanjilearning.feature.test.Practice.idle;
import static ludo.app.kanjilearning.feature.test.Practice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.feature.flashcard.FlashCardActivity;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.learning.lesson.LessonAdapter;
import ludo.app.kanjilearning.feature.search.SearchActivity;
import ludo.app.kanjilearning.feature.test.TestActivity;
import ludo.app.kanjilearning.feature.writing.WritingActivity;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Learning;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.TestExtra;
import ludo.app.kanjilearning.model.WritingData;
import ludo.app.kanjilearning.repository.KanjiRepository;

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
public class LearningTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private Application app;
    private KanjiDatabase database;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before the KanjiDatabase is created, so the database handle and the screens opened
        // later work on the copied data.
        new KanjiDatabaseHelper(app).copyDatabaseFromAssets();
        database = new KanjiDatabase(app);
    }

    private static FragmentActivity open(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningActivity.class)
                .putExtra("ExtrasArguments", LearningActivity.Companion.createArgs(level));
        FragmentActivity activity = Robolectric.buildActivity(LearningActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The toolbar's icons: 0 search, 1 starred only. */
    private static ImageView toolbarIcon(FragmentActivity activity, int index) {
        return Views.all(Views.first(root(activity), Toolbar.class), ImageView.class).get(index);
    }

    private static View lesson(FragmentActivity activity, int tab) {
        // Selecting the tab and then idling lets its fragment be created and laid out before the
        // view is read.
        Views.first(root(activity), TabLayout.class).getTabAt(tab).select();
        idle();
        // The tab index must match the fragment order in the view model's tab adapter, because the
        // same index picks the fragment whose view is returned.
        return ViewModelProviders.of(activity).get(LearningViewModel.class).getTabAdapter().getFragments().get(tab).getView();
    }

    private static RecyclerView list(View lesson) {
        return Views.first(lesson, RecyclerView.class);
    }

    private static List<Kanji> rows(View lesson) {
        return ((LessonAdapter) list(lesson).getAdapter()).getItems();
    }

    /** A bottom-menu entry, by its label. */
    private static View menu(View lesson, String label) {
        // The label's parent is the clickable menu entry, so the tap goes to it and not to the
        // text.
        return (View) Views.withText(lesson, label).getParent();
    }

    @Test
    public void theLevelTitleAndOneTabPerLessonListingItsKanji() {
        FragmentActivity activity = open(1);
        assertNotNull(Views.withText(root(activity), "Elementary 1"));
        TabLayout tabs = Views.first(root(activity), TabLayout.class);
        // Level 1 has two lessons, and tab 1 carries the title "Lesson 2".
        assertEquals(2, tabs.getTabCount());
        assertEquals("Lesson 2", tabs.getTabAt(1).getText().toString());
        View first = lesson(activity, 0);
        assertEquals(10, rows(first).size());
        ViewGroup row = (ViewGroup) list(first).getChildAt(0);
        assertNotNull(Views.withText(row, rows(first).get(0).getKanji()));
        assertNotNull(Views.withText(row, rows(first).get(0).getMeaning()));
        // The first ImageView in a row is its star, which starts unfilled because nothing is
        // marked yet.
        assertEquals(R.drawable.ic_star_border_black, shadowOf(Views.first(row, ImageView.class).getDrawable()).getCreatedFromResId());
        assertNotNull(Views.withText(root(open(8)), "Secondary 2"));
        assertNotNull(Views.withText(root(open(10)), "Advanced"));
    }

    @Test
    public void aRowStarSavesTheMarkAndStarredOnlyListsTheStarredKanji() {
        FragmentActivity activity = open(1);
        View lesson = lesson(activity, 0);
        Kanji kanji = rows(lesson).get(0);
        PreferenceStore store = new PreferenceStore(app);
        // The lesson's rows are stored under "MainDefaultKanjiData" first, so the test can check
        // that starring a row also updates the matching entry in that stored list.
        store.setPreference("MainDefaultKanjiData", new MainDefaultKanjiData(new ArrayList<>(rows(lesson))));
        ImageView star = Views.first(list(lesson).getChildAt(0), ImageView.class);
        tap(star);
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Passing `true` as the third argument asks for only marked kanji, so the just-starred
        // kanji must be the first one returned for grades 1 to 10.
        assertEquals(kanji.getCode(), database.getKanjiByGradeRange(1, 10, true).get(0).getCode());
        // The stored list's first entry is the tapped kanji, and its mark is kept as the string
        // "true".
        assertEquals("true", store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis().get(0).getMarkedData());

        ImageView starredOnly = toolbarIcon(activity, 1);
        tap(starredOnly);
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(starredOnly.getDrawable()).getCreatedFromResId());
        // With starred-only on, the lesson shrinks to the single marked kanji.
        assertEquals(Collections.singletonList(kanji), rows(lesson));
        // Unstarring while filtered drops the row from the list at once and clears the mark in the
        // database.
        tap(Views.first(list(lesson).getChildAt(0), ImageView.class));
        assertTrue(rows(lesson).isEmpty());
        assertTrue(database.getKanjiByGradeRange(1, 10, true).isEmpty());
        tap(starredOnly);
        // Turning starred-only off restores the white border icon and the lesson's full ten kanji.
        assertEquals(R.drawable.ic_star_border_white, shadowOf(starredOnly.getDrawable()).getCreatedFromResId());
        assertEquals(10, rows(lesson).size());
    }

    @Test
    public void aRowOpensDetailAndTheSearchIconOpensSearch() {
        FragmentActivity activity = open(1);
        View lesson = lesson(activity, 0);
        // Child 0 of row 1 is the view that takes the tap that opens the detail screen.
        tap(((ViewGroup) list(lesson).getChildAt(1)).getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(KanjiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped row's Kanji as a parcelable under "Kanji_Data"
        // inside the "ExtrasArguments" bundle.
        assertEquals(rows(lesson).get(1), detail.getBundleExtra("ExtrasArguments").getParcelable("Kanji_Data"));
        tap(toolbarIcon(activity, 0));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBottomMenuOpensWritingFlashCardsAndTestsOnTheLesson() {
        FragmentActivity activity = open(1);
        View lesson = lesson(activity, 1);
        tap(menu(lesson, "Writing"));
        Intent writing = shadowOf(activity).getNextStartedActivity();
        assertEquals(WritingActivity.class.getName(), writing.getComponent().getClassName());
        WritingData data = writing.getBundleExtra("ExtrasArguments").getParcelable("WritingExtra");
        // The second lesson spans 11 to 16, with starred-only off, and the writing screen receives
        // exactly that range.
        assertEquals(Arrays.asList(11, 16, false), Arrays.asList(data.getFrom(), data.getTo(), data.isShowMarked()));
        tap(menu(lesson, "Flash cards"));
        Intent cards = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashCardActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(new FlashcardExtra(11, 16, false), cards.getBundleExtra("ExtrasArguments").getParcelable("Flash_Card_Extra"));
        // Each pass opens the type dialog again. Type 1 is picked by "Kanji to meaning" and type 2
        // by "Meaning to kanji", and each must reach TestExtra with the same 11 to 16 range.
        for (int type = 1; type <= 2; type++) {
            tap(menu(lesson, "Multiple choice"));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            tap((View) Views.withText(dialog, type == 1 ? "Kanji to meaning" : "Meaning to kanji").getParent());
            Intent test = shadowOf(activity).getNextStartedActivity();
            assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
            assertEquals(new TestExtra(type, 11, 16, false), test.getBundleExtra("ExtrasArguments").getParcelable("Test_Extra"));
        }
    }

    @Test
    public void starredOnlyKeepsToTheLessonRangeAndAnEmptyLessonOpensNothing() {
        // `updateKanjiTranslation` on the first grade-10 kanji is what leaves exactly one marked
        // kanji for the starred-only check below.
        database.updateKanjiTranslation(database.getKanjiByGradeRange(10, 10, false).get(0));
        FragmentActivity activity = open(1);
        tap(toolbarIcon(activity, 1));
        // With starred-only on, the first lesson must equal the marked kanji that the grade 10 to
        // 10 query returns.
        assertEquals(database.getKanjiByGradeRange(10, 10, true), rows(lesson(activity, 0)));
        View lesson = lesson(activity, 1);
        assertTrue(rows(lesson).isEmpty());
        assertNotNull(Views.withText(lesson, "No data"));
        for (String entry : new String[]{"Writing", "Flash cards", "Multiple choice"}) {
            // The toast record is cleared each pass, so the toast checked is the one raised by
            // this entry's tap.
            ShadowToast.reset();
            tap(menu(lesson, entry));
            assertEquals("No data", ShadowToast.getTextOfLatestToast());
            // An empty lesson starts no activity from any menu entry, only the "No data" toast.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void lessonsAreCutIntoTensByTheirFirstAndLastSequenceIds() throws Exception {
        // The presenter is built on the repository chain over the test database and preference
        // store. It is needed only as the first argument of `groupKanjiOf`.
        LearningPresenter presenter = new LearningPresenter(new KanjiRepository(new ludo.app.kanjilearning.repository2.KanjiRepository(database, new PreferenceStore(app))));
        List<Kanji> kanji = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            Kanji one = new Kanji();
            // The sequence ids 3, 6, …, 63 are spaced apart so that the lesson bounds show ids,
            // not positions.
            one.setSequenceId(i * 3);
            kanji.add(one);
        }
        // The 21 kanji split by tens. Items 1–10 become lesson 1 from 3 to 30, items 11–20 become
        // lesson 2 from 33 to 60, and the last item becomes lesson 3 from 63 to 63.
        assertEquals(Arrays.asList(new Learning(1, 3, 30, false), new Learning(2, 33, 60, false), new Learning(3, 63, 63, false)),
                LearningPresenter.groupKanjiOf(presenter, kanji));
        // An empty list yields no lessons.
        assertTrue(LearningPresenter.groupKanjiOf(presenter, kanji.subList(0, 0)).isEmpty());
    }
}
