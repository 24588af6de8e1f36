/*
 * Tests the search screen and the database query behind it. type puts text into the search field
 * and advances the main looper before reading the results list. The tests cover matching by
 * meaning, kana and kanji, the empty and cleared states, starring and opening a result, leaving
 * the screen, and searchKanji's matching rules called directly.
 */
package ludo.app.kanjilearning.feature.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;

import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.model.Kanji;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Code expected for the single hit of both the 水 and the mizu searches.
     */
    private static final int WATER = 0x6C34;

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private SearchActivity activity;
    private View root;

    @Before
    public void setUp() {
        new KanjiDatabaseHelper(RuntimeEnvironment.getApplication()).copyDatabaseFromAssets();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    private RecyclerView type(String text) {
        Views.first(root, EditText.class).setText(text);
        // Advancing the looper 250 ms lets work posted after the text change, including delayed
        // work, run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return Views.first(root, RecyclerView.class);
    }

    @Test
    public void aMeaningListsTheMatchingKanjiWithMeaningAndStar() {
        RecyclerView list = type("water");
        // "water" matches exactly one kanji. Its row shows the character, its meaning and a star
        // image.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(Views.withText(list, "水"));
        assertNotNull(Views.withText(list, "water"));
        assertNotNull(Views.first(list, ImageView.class).getDrawable());
    }

    @Test
    public void aKanaReadingWithVoicedMarksListsItsKanji() {
        assertNotNull(Views.withText(type("みず"), "水"));
        // みず finds 水 by its hiragana reading. ガツ is katakana with a voiced mark and still finds 月.
        assertNotNull(Views.withText(type("ガツ"), "月"));
    }

    @Test
    public void aKanjiListsThatKanji() {
        RecyclerView list = type("水");
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(Views.withText(list, "水"));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndClearEmptiesQueryAndList() {
        RecyclerView list = type("zzzz");
        assertNotNull(Views.withText(root, "No results"));
        // The clear button is the ImageView described as "Clear", and every match is clicked.
        for (ImageView button : Views.all(root, ImageView.class)) {
            if ("Clear".contentEquals(String.valueOf(button.getContentDescription()))) {
                button.performClick();
            }
        }
        Views.idle();
        assertEquals("", Views.first(root, EditText.class).getText().toString());
        // After clearing, the field is empty, the list is hidden and "No results" is gone. An
        // empty query therefore shows neither results nor the empty message.
        assertFalse(list.isShown());
        assertNull(Views.withText(root, "No results"));
    }

    @Test
    public void aRowOpensDetailAndItsStarMarksTheKanji() {
        RecyclerView list = type("water");
        ImageView star = Views.first(list, ImageView.class);
        // Clicking the star marks the kanji as "true" in the database and swaps the drawable to
        // the filled yellow star.
        star.performClick();
        Views.idle();
        KanjiDatabase database = new KanjiDatabase(activity);
        assertEquals("true", database.searchKanji("水").get(0).getMarkedData());
        assertEquals(ludo.app.kanjilearning.R.drawable.ic_star_filled_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
        ((View) Views.withText(list, "水").getParent()).performClick();
        Views.idle();
        // Clicking the row, the parent of the kanji text, starts detail with the kanji parcelled
        // in ExtrasArguments.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KanjiDetailActivity.class.getName(), next.getComponent().getClassName());
        Kanji kanji = next.getBundleExtra("ExtrasArguments").getParcelable("Kanji_Data");
        assertEquals(WATER, kanji.getCode());
    }

    @Test
    public void upAndBackLeave() {
        Views.first(root, ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
        SearchActivity other = Robolectric.buildActivity(SearchActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theQueryMatchesReadingsOrTheFirstCharacterLiterally() {
        KanjiDatabase database = new KanjiDatabase(activity);
        assertEquals(WATER, database.searchKanji("mizu").get(0).getCode());
        // Romaji matching ignores the accent, so mízu finds the same kanji as mizu.
        assertEquals(WATER, database.searchKanji("mízu").get(0).getCode());
        List<Kanji> sun = database.searchKanji("日本");
        // 日本 returns only 日, so a query of several kanji matches its first character alone.
        assertEquals(1, sun.size());
        assertEquals("日", sun.get(0).getKanji());
        // "o'clock" finds nothing and the single letter "a" gives exactly 30 hits. Both results
        // are fixed by this test.
        assertTrue(database.searchKanji("o'clock").isEmpty());
        assertEquals(30, database.searchKanji("a").size());
    }
}
