/*
 * Robolectric tests for the sentences screen, opened on top of the launched main activity.
 * SentencesActivity lists one kanji's sentences when a kanji comes in its extras, and the starred
 * sentences when no extras are given. Tests open both kinds and read each row's furigana, romaji
 * and meaning lines from the RecyclerView's children. They also drive the toolbar menu, the row
 * icons found by content description, the clipboard and the database. The stored UserSetting and
 * the menu's hide items together decide which lines the rows show.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences;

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
import android.view.Menu;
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
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.model.UserSetting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import se.sytavan.furiganatextview.furiganaview.FuriganaTextView;

/** Sentences: a kanji's or the starred ones, as the settings and the menu say; copy; star; leave. */
@RunWith(RobolectricTestRunner.class)
public class SentencesTest {
    /**
     * The kanji code passed to getSentencesByKanji for the WATER sentences.
     */
    private static final int WATER = 0x6C34;

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private Activity main;
    private KanjiDatabase database;

    @Before
    public void setUp() throws Exception {
        main = StartApp.launch();
        database = new KanjiDatabase(main);
    }

    private Activity open(boolean forWater) {
        Intent intent = new Intent(main, SentencesActivity.class);
        // Without extras the screen gets no kanji, which is how the starred list is opened.
        if (forWater) {
            intent.putExtra("ExtrasArguments", SentencesActivity.Companion.createArguments(database.searchKanji("水").get(0)));
        }
        Activity activity = Robolectric.buildActivity(SentencesActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Each row's furigana, romaji and meaning line, shown or GONE. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = Views.first(activity.getWindow().getDecorView(), RecyclerView.class);
        List<String> rows = new ArrayList<>();
        // Only attached child views are read, so this sees the rows laid out on screen rather than
        // every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(Views.first(list.getChildAt(i), FuriganaTextView.class).getText());
            ViewGroup lines = (ViewGroup) Views.first(list.getChildAt(i), FuriganaTextView.class).getParent();
            // Children 1 and 2 of the furigana view's parent are the romaji and meaning lines; any
            // line that is not VISIBLE is recorded as GONE.
            for (int line = 1; line < 3; line++) {
                TextView text = (TextView) lines.getChildAt(line);
                row.append(" | ").append(text.getVisibility() == View.VISIBLE ? text.getText() : "GONE");
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static ImageView icon(Activity activity, int row, String description) {
        View item = Views.first(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(row);
        for (ImageView icon : Views.all(item, ImageView.class)) {
            if (description.contentEquals(icon.getContentDescription())) {
                return icon;
            }
        }
        // Null means no icon in that row has the description.
        return null;
    }

    @Test
    public void showsTheKanjisSentencesAsTheSettingsSayAndTheStarredOnesWithoutAKanji() {
        // With this UserSetting stored, the rows below show no romaji line but do show the
        // meaning.
        new PreferenceStore(main).setPreference("UserSetting", new UserSetting(false, true));
        Activity sentences = open(true);
        View root = sentences.getWindow().getDecorView();
        assertTrue(Views.withText(root, "水").isShown());
        assertTrue(Views.withText(root, "2 sentences").isShown());
        // Words whose kana differs get their reading over their kanji; the romaji line is the kana.
        Sentence river = database.getSentencesByKanji(WATER).get(1);
        // The ruby markup is not shown in the row; the FuriganaTextView's text is the plain
        // sentence.
        assertEquals("この<ruby>川<rt>かわ</rt></ruby>の<ruby>水<rt>みず</rt></ruby>はきれいです。", river.getFurigana());
        assertEquals("この かわ の みず は きれい です 。", river.getKanaRomaji());
        assertEquals("この川の水はきれいです。 | GONE | The water of this river is clean.", rows(sentences).get(1));

        // Marking one sentence of another kanji makes the starred list hold exactly that one,
        // still without its romaji line.
        database.updateSentenceMarked(database.getSentencesByKanji(0x65E5).get(0));
        Activity starred = open(false);
        assertTrue(Views.withText(starred.getWindow().getDecorView(), "Marked sentences").isShown());
        assertEquals(List.of("今日はいい天気ですね。 | GONE | The weather is nice today, isn't it?"), rows(starred));
    }

    @Test
    public void menuHidesAndShowsRomajiAndMeaningOnEveryRowAndItsTitlesFollow() {
        Activity sentences = open(true);
        Toolbar toolbar = Views.first(sentences.getWindow().getDecorView(), Toolbar.class);
        Menu menu = toolbar.getMenu();
        // Both hide actions run directly on the menu without opening it, after which every row
        // ends with two GONE lines.
        menu.performIdentifierAction(R.id.action_hide_romaji, 0);
        menu.performIdentifierAction(R.id.action_hide_meaning, 0);
        idle();
        assertEquals(2, rows(sentences).size());
        for (String row : rows(sentences)) {
            assertTrue(row.endsWith(" | GONE | GONE"));
        }
        // Titles are read after the overflow menu is shown; once hidden, both items offer Show.
        toolbar.showOverflowMenu();
        idle();
        assertEquals("Show romaji", menu.findItem(R.id.action_hide_romaji).getTitle().toString());
        assertEquals("Show meaning", menu.findItem(R.id.action_hide_meaning).getTitle().toString());

        // Running the romaji action again brings the kana line back while the meaning stays
        // hidden, and its title returns to Hide romaji.
        menu.performIdentifierAction(R.id.action_hide_romaji, 0);
        idle();
        assertEquals("この川の水はきれいです。 | この かわ の みず は きれい です 。 | GONE", rows(sentences).get(1));
        toolbar.showOverflowMenu();
        idle();
        assertEquals("Hide romaji", menu.findItem(R.id.action_hide_romaji).getTitle().toString());
    }

    @Test
    public void copyPutsTheSentenceOnTheClipboardAndTheStarIsSaved() {
        Activity sentences = open(true);
        click(icon(sentences, 0, "Copy sentence"));
        // Copying row 0 puts its plain sentence on the clipboard and shows a toast.
        assertEquals("水を飲みます。", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Sentence copied", ShadowToast.getTextOfLatestToast());

        click(icon(sentences, 0, "Star"));
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(icon(sentences, 0, "Star").getDrawable()).getCreatedFromResId());
        // Starring row 0 saves it as the first marked sentence, whose id is 1.
        assertEquals(1, database.getMarkedSentences().get(0).getId());

        // In the starred list an unstarred sentence leaves.
        Activity starred = open(false);
        // In the starred list, unstarring removes the sentence from the database at once, but its
        // row goes only after a second of looper time, when the empty message shows.
        click(icon(starred, 0, "Star"));
        assertTrue(database.getMarkedSentences().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rows(starred).isEmpty());
        assertTrue(Views.withText(starred.getWindow().getDecorView(), "No starred sentences").isShown());
    }

    @Test
    public void toolbarUpAndBackLeave() {
        Activity sentences = open(true);
        // The toolbar's navigation button finishes a kanji's list, and Back finishes the starred
        // list.
        click(Views.first(Views.first(sentences.getWindow().getDecorView(), Toolbar.class), ImageButton.class));
        assertTrue(sentences.isFinishing());
        Activity starred = open(false);
        starred.onBackPressed();
        assertTrue(starred.isFinishing());
    }
}
