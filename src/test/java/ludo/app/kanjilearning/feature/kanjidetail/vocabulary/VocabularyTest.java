/*
 * Drives VocabularyActivity under Robolectric on top of the launched main screen. `open` either
 * passes a kanji's arguments or none at all, and none yields the starred-word list. `rows` and
 * `icon` then read the RecyclerView's laid-out items to check the list contents, clipboard copy,
 * starring and leaving. The main activity from `setUp` is the intent context, the database context
 * and the clipboard source. The database handle is shared, so a mark set in one step shows up in
 * the next `open`.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import static ludo.app.kanjilearning.Views.click;
import static ludo.app.kanjilearning.Views.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.StartApp;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import se.sytavan.furiganatextview.furiganaview.FuriganaTextView;

/** Words: a kanji's by priority or the starred ones; copy; star; leave. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private Activity main;
    private KanjiDatabase database;

    @Before
    public void setUp() throws Exception {
        // Launched before the database so that both the intents and the KanjiDatabase are built on
        // this activity's context.
        main = StartApp.launch();
        database = new KanjiDatabase(main);
    }

    private Activity open(String kanji) {
        Intent intent = new Intent(main, VocabularyActivity.class);
        if (kanji != null) {
            // Only the first search match is passed; a kanji with no match would make `get(0)`
            // throw. Without this extra the activity shows the starred-word list instead.
            intent.putExtra("ExtrasArguments", VocabularyActivity.Companion.createArguments(database.searchKanji(kanji).get(0)));
        }
        // `setup()` runs create, start and resume, and the later `idle()` lets queued work fill
        // the list before the assertions read it.
        Activity activity = Robolectric.buildActivity(VocabularyActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Each row's word, type and senses. */
    private static List<String> rows(Activity activity) {
        // Only the RecyclerView's attached children are read, so every expected row must fit on
        // the screen.
        RecyclerView list = Views.first(activity.getWindow().getDecorView(), RecyclerView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            FuriganaTextView word = Views.first(list.getChildAt(i), FuriganaTextView.class);
            ViewGroup lines = (ViewGroup) word.getParent();
            // Children 1 and 2 of the word's parent hold the type and the senses. Joining with " |
            // " gives strings such as "火山 | Noun | volcano ".
            rows.add(word.getText() + " | " + ((TextView) lines.getChildAt(1)).getText() + " | " + ((TextView) lines.getChildAt(2)).getText());
        }
        return rows;
    }

    private static ImageView icon(Activity activity, int row, String description) {
        // Returns the first ImageView in the given row whose content description equals
        // `description`, or null when no icon matches.
        View item = Views.first(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(row);
        for (ImageView icon : Views.all(item, ImageView.class)) {
            if (description.contentEquals(icon.getContentDescription())) {
                return icon;
            }
        }
        return null;
    }

    @Test
    public void showsTheKanjisWordsByPriorityWithTheirMeaningsAndTheStarredOnesWithoutAKanji() {
        Activity words = open("火");
        View root = words.getWindow().getDecorView();
        assertTrue(Views.withText(root, "火").isShown());
        // The heading shows the kanji itself and the number of rows found, three for 火.
        assertTrue(Views.withText(root, "3 words found").isShown());
        // Common words of the more basic JLPT levels first; tags and numbered senses spelled out.
        assertEquals(List.of(
                "火曜日 | Adverbial noun, Temporal noun | Tuesday ",
                "火 | Noun | 1. fire, flame \n2. light ",
                "火山 | Noun | volcano "), rows(words));

        // Word 13 is the one the starred list then shows as 火山. This is the same id the copy test
        // finds after starring row 2.
        database.updateWordMarked(database.getWord(13));
        Activity starred = open(null);
        assertTrue(Views.withText(starred.getWindow().getDecorView(), "Marked vocabulary").isShown());
        assertEquals(List.of("火山 | Noun | volcano "), rows(starred));
    }

    @Test
    public void copyPutsTheWordOnTheClipboardAndTheStarIsSaved() {
        Activity words = open("火");
        // Row 2 of the 火 list is 火山, so its text is what the clipboard must hold.
        click(icon(words, 2, "Copy word"));
        assertEquals("火山", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Word copied", ShadowToast.getTextOfLatestToast());

        click(icon(words, 2, "Star"));
        // The icon is looked up again and checked by the drawable resource it was created from,
        // which proves the row was redrawn as starred.
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(icon(words, 2, "Star").getDrawable()).getCreatedFromResId());
        // The star is also written to the database, as the only marked word with id 13.
        assertEquals(13, database.getMarkedWords().get(0).getId());

        // In the starred list an unstarred word leaves.
        Activity starred = open(null);
        click(icon(starred, 0, "Star"));
        assertTrue(database.getMarkedWords().isEmpty());
        // The row leaves only after delayed main-looper work has run, so one simulated second
        // passes before the list is checked for emptiness.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rows(starred).isEmpty());
        assertTrue(Views.withText(starred.getWindow().getDecorView(), "No starred words").isShown());
    }

    @Test
    public void toolbarUpAndBackLeave() {
        Activity words = open("火");
        // The first ImageButton inside the Toolbar is taken as the up button, and clicking it must
        // finish the activity.
        click(Views.first(Views.first(words.getWindow().getDecorView(), Toolbar.class), ImageButton.class));
        assertTrue(words.isFinishing());
        Activity starred = open(null);
        // The starred list, opened without a kanji, must also finish on back.
        starred.onBackPressed();
        assertTrue(starred.isFinishing());
    }
}
