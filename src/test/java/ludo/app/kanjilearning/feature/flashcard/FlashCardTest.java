/*
 * Robolectric tests for the flash card screen, run against the real kanji database copied from
 * assets before each test and against the PreferenceStore. A FlashcardExtra passed through
 * FlashCardActivity's createArguments decides which kanji are loaded. Each test opens the activity
 * with one, idles the main looper so the list and pages settle, and then reads the toolbar title,
 * the visible card, the progress bar, the database and stored preferences. Marks made on a card
 * are checked in both the database and the stored main-screen data.
 */
package ludo.app.kanjilearning.feature.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashCardTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private Application app;
    private KanjiDatabase database;
    private PreferenceStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The asset copy runs before the KanjiDatabase is built on the same application.
        new KanjiDatabaseHelper(app).copyDatabaseFromAssets();
        database = new KanjiDatabase(app);
        store = new PreferenceStore(app);
    }

    private static FragmentActivity open(FlashcardExtra extra) {
        // The extra goes in under ExtrasArguments, the same nested-bundle key that the Navigator
        // writes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashCardActivity.class)
                .putExtra("ExtrasArguments", FlashCardActivity.Companion.createArguments(extra));
        FragmentActivity activity = Robolectric.buildActivity(FlashCardActivity.class, intent).setup().get();
        // One second of looper time lets loading and the pager's first pages finish before the
        // test reads them.
        idle(1000);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String title(FragmentActivity activity) {
        // Reads the first TextView inside the first Toolbar, which holds the word-count title.
        return Views.first(Views.first(activity.getWindow().getDecorView(), Toolbar.class), TextView.class).getText().toString();
    }

    /** The card the pager shows. */
    private static View card(FragmentActivity activity) {
        // All pager pages live in the fragment manager; the page with its user-visible hint set is
        // the one on screen. Returns null if no page has it set.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String front(View card) {
        // The first child of the front holds the kanji character, which these tests use as the
        // card's identity.
        return ((TextView) ((ViewGroup) card.findViewById(R.id.cardFront)).getChildAt(0)).getText().toString();
    }

    @Test
    public void thePagerHoldsOneCardPerKanjiAndTheProgressFollowsThePage() {
        // This range extra gives ten cards, and getKanjiByGradeRange(1, 10, false) below is the
        // set they must match.
        FragmentActivity activity = open(new FlashcardExtra(1, 10, false));
        assertEquals("10 words", title(activity));
        ViewPager pager = Views.first(activity.getWindow().getDecorView(), ViewPager.class);
        ProgressBar progress = Views.first(activity.getWindow().getDecorView(), ProgressBar.class);
        assertEquals(10, progress.getMax());
        Set<String> seen = new HashSet<>();
        // After each page turn the progress must read page + 1: 1 for page 0 and 10, the max, for
        // page 9.
        for (int page = 0; page < 10; page++) {
            pager.setCurrentItem(page);
            idle(1000);
            assertEquals(page + 1, progress.getProgress());
            seen.add(front(card(activity)));
        }
        Set<String> lesson = new HashSet<>();
        for (Kanji kanji : database.getKanjiByGradeRange(1, 10, false)) {
            lesson.add(kanji.getKanji());
        }
        // Ten pages whose fronts form the same set as the ten lesson kanji means every kanji has
        // exactly one card, in whatever order.
        assertEquals(lesson, seen);
        // The toolbar's ImageButton is the navigation button, and pressing it finishes the screen.
        Views.first(Views.first(activity.getWindow().getDecorView(), Toolbar.class), ImageButton.class).performClick();
        idle(1000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingACardFlipsItAndPlaysTheStrokes() throws Exception {
        FragmentActivity activity = open(new FlashcardExtra(1, 10, false));
        View card = card(activity);
        View front = card.findViewById(R.id.cardFront);
        View back = card.findViewById(R.id.cardBack);
        KanjiStrokeView strokes = Views.first(card, KanjiStrokeView.class);
        // The stroke view's private animator field is read by reflection to tell whether a stroke
        // animation has started; it is null before the first tap.
        Field animator = KanjiStrokeView.class.getDeclaredField("animator");
        animator.setAccessible(true);
        assertNull(animator.get(strokes));
        // The shown character is looked up so the back's four texts can be checked against the
        // database record.
        Kanji kanji = database.searchKanji(front(card)).get(0);
        for (String side : new String[]{kanji.getMeaning(), kanji.getOnyomi(), kanji.getKunyomi(), kanji.getRomaji()}) {
            assertNotNull(Views.withText(back, side));
        }
        // The first tap fully shows the back, hides the front and creates the stroke animator; the
        // second tap restores the alphas.
        card.performClick();
        idle(1000);
        assertNotNull(animator.get(strokes));
        assertEquals(1f, back.getAlpha(), 0f);
        assertEquals(0f, front.getAlpha(), 0f);
        card.performClick();
        idle(1000);
        assertEquals(0f, back.getAlpha(), 0f);
        assertEquals(1f, front.getAlpha(), 0f);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStarSavesTheMarkWhereTheStarredListsReadIt() {
        // Seeds the stored main data with the first 12 grade-1 kanji; this extra then opens
        // exactly those, so the title reads 12 words.
        store.setPreference("MainDefaultKanjiData", new MainDefaultKanjiData(database.getKanjiByGrade(1).subList(0, 12)));
        FragmentActivity activity = open(new FlashcardExtra(-2, -1, false));
        assertEquals("12 words", title(activity));
        View card = card(activity);
        ImageView star = Views.first(card, ImageView.class);
        String shown = front(card);
        star.performClick();
        idle(1000);
        // One tap fills the star and writes the mark to both places, the database's level-0 marked
        // list and the stored kanji's markedData "true"; the second tap clears both.
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(shown, database.getMarkedKanjiByLevel(0).get(0).getKanji());
        assertEquals("true", storedMark(shown));
        star.performClick();
        idle(1000);
        assertTrue(database.getMarkedKanjiByLevel(0).isEmpty());
        assertNull(storedMark(shown));
    }

    private String storedMark(String kanji) {
        // Searches the stored main data for the character; a character that is missing fails the
        // test with AssertionError rather than returning null, which here means unmarked.
        for (Kanji stored : store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis()) {
            if (stored.getKanji().equals(kanji)) {
                return stored.getMarkedData();
            }
        }
        throw new AssertionError(kanji);
    }

    /** Main's practice menu (-2: the stored 12) is tried by the star test, a lesson's range by the pager test. */
    @Test
    public void eachExtraPicksItsSource() {
        // The three updates are what the starred extras count: (-1, 0, true) must see 2, so the
        // grade-7 update is left out, and (11, 12, true) must see only gradeOne.get(11).
        List<Kanji> gradeOne = database.getKanjiByGrade(1);
        database.updateKanjiTranslation(gradeOne.get(0));
        database.updateKanjiTranslation(gradeOne.get(11));
        database.updateKanjiTranslation(database.getKanjiByGrade(7).get(0));
        FragmentActivity starredOfLevel = open(new FlashcardExtra(-1, 0, true));
        assertEquals("2 words", title(starredOfLevel));
        FragmentActivity starredOfRange = open(new FlashcardExtra(11, 12, true));
        assertEquals("1 words", title(starredOfRange));
        assertEquals(gradeOne.get(11).getKanji(), front(card(starredOfRange)));
    }

    @Test
    public void theFirstVisitCountsForTheRateDialogUnlessItWasShown() {
        // With IsRateDialogShowed true, opening stores no RateData; with it false, this first
        // visit stores RateData(true, false, 0, 0L).
        store.setPreference("IsRateDialogShowed", true);
        open(new FlashcardExtra(1, 10, false));
        assertNull(store.getPreference("RateData", RateData.class));
        store.setPreference("IsRateDialogShowed", false);
        open(new FlashcardExtra(1, 10, false));
        assertEquals(new RateData(true, false, 0, 0L), store.getPreference("RateData", RateData.class));
    }
}
