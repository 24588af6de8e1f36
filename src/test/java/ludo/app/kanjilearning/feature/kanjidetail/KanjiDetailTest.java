/*
 * Robolectric tests for the kanji detail screen, opened on top of the launched main activity,
 * whose context opens the database. Each test builds KanjiDetailActivity from
 * KanjiDetailActivity.Factory.newBundle, which carries the kanji and two flags, from a radical and
 * from a notification. The test then inspects the view tree, the toolbar star's drawable, started
 * intents, the database and the PreferenceStore. Stroke animation is sampled frame by frame
 * through Choreographer callbacks that draw the stroke view onto a counting Canvas, so the tests
 * see how many strokes show over time without reaching into the view.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import static ludo.app.kanjilearning.Views.click;
import static ludo.app.kanjilearning.Views.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Choreographer;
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
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesActivity;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyActivity;
import ludo.app.kanjilearning.feature.main.MainActivity;
import ludo.app.kanjilearning.feature.writing.WritingActivity;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.utils.keyboard.EntityToKanjiKt;
import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Kanji detail: what it shows, its star, the radicals dialog, the screens it opens, Back. */
@RunWith(RobolectricTestRunner.class)
public class KanjiDetailTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private Activity main;
    private KanjiDatabase database;

    @Before
    public void setUp() throws Exception {
        // The launched main activity gives every test its context for intents, preferences and the
        // database.
        main = StartApp.launch();
        database = new KanjiDatabase(main.getApplicationContext());
    }

    private Kanji kanji(String character) {
        return database.searchKanji(character).get(0);
    }

    private ActivityController<KanjiDetailActivity> build(Kanji kanji, boolean fromRadical, boolean fromNotification) {
        // The detail's data travels in a nested bundle under ExtrasArguments.
        Intent intent = new Intent(main, KanjiDetailActivity.class)
                .putExtra("ExtrasArguments", KanjiDetailActivity.Factory.newBundle(kanji, fromRadical, fromNotification));
        // The controller is returned before setup so a test can register frame callbacks before
        // the activity is created, as the stroke test does.
        return Robolectric.buildActivity(KanjiDetailActivity.class, intent);
    }

    private Activity open(Kanji kanji, boolean fromRadical, boolean fromNotification) {
        Activity detail = build(kanji, fromRadical, fromNotification).setup().get();
        idle();
        return detail;
    }

    /** The section's text under its shown title. */
    private static String section(View root, String title) {
        // The section text is the third child of the title's container. When the title's parent
        // has fewer than three children, the title sits one level deeper, so the walk climbs once
        // more before reading index 2.
        ViewGroup section = (ViewGroup) Views.withText(root, title).getParent();
        if (section.getChildCount() < 3) {
            section = (ViewGroup) section.getParent();
        }
        return ((TextView) section.getChildAt(2)).getText().toString();
    }

    private static ImageView star(View root) {
        return Views.first(Views.first(root, Toolbar.class), ImageView.class);
    }

    private static boolean starred(ImageView star) {
        // A star counts as filled only when its drawable was created from ic_star_filled_yellow;
        // any other resource reads as unstarred.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_filled_yellow;
    }

    /** The strokes the screen's stroke view draws in each of the next 400 frames. */
    private static List<Integer> strokesPerFrame(Activity activity) {
        // Samples are added as frames run, so the returned list stays empty until the looper
        // advances; callers must idle or click afterwards.
        List<Integer> samples = new ArrayList<>();
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            private int frames;

            @Override
            public void doFrame(long frameTimeNanos) {
                // Until setup inflates the layout no stroke view exists, and those frames add no
                // sample, so sampling in effect starts once the view appears.
                KanjiStrokeView view = activity.getWindow() == null ? null : Views.first(activity.getWindow().getDecorView(), KanjiStrokeView.class);
                if (view != null) {
                    samples.add(strokesDrawn(view));
                }
                // The callback re-posts itself to get one call per frame and stops after 400
                // frames, whether or not a view was found.
                if (++frames < 400) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });
        return samples;
    }

    /** Draws the stroke view and counts the strokes it draws. */
    private static int strokesDrawn(KanjiStrokeView view) {
        final int[] paths = {0};
        // A throwaway 160x160 bitmap canvas counts drawPath calls instead of painting, and each
        // path is counted as one stroke.
        view.draw(new Canvas(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paths[0]++;
            }
        });
        return paths[0];
    }

    /** From its first stroke the kanji is drawn stroke by stroke to its seventh. */
    private static void assertStrokeByStroke(List<Integer> frames) {
        // The non-decreasing check catches any frame that loses strokes, and the end points pin
        // the run to go from one stroke to seven.
        for (int i = 1; i < frames.size(); i++) {
            assertTrue(frames.get(i) >= frames.get(i - 1));
        }
        assertEquals(1, (int) frames.get(0));
        assertEquals(7, (int) frames.get(frames.size() - 1));
    }

    @Test
    public void showsTheKanjiItsStatsAndSections() {
        View root = open(kanji("何"), false, false).getWindow().getDecorView();
        assertTrue(Views.withText(root, "何").isShown());
        // Each of these stats must be both present and visible, not merely in the tree.
        for (String shown : new String[]{"N5", "7", "340"}) {
            assertTrue(Views.withText(root, shown).isShown());
        }
        assertEquals("what", section(root, "Meaning"));
        assertEquals("カ", section(root, "Onyomi"));
        assertEquals("なに, なん, なに-, なん-", section(root, "Kunyomi"));
        assertEquals("ka, nani, nan", section(root, "Romaji"));
        // Each radical is followed by a space, so the exact text ends with a trailing space.
        assertEquals("亻 口 ", section(root, "Radicals"));
    }

    @Test
    public void strokeAnimationPlaysAfterADelayAndATapReplaysIt() {
        ActivityController<KanjiDetailActivity> controller = build(kanji("何"), false, false);
        // Sampling is hooked in before setup so the frames from creation onward are captured.
        List<Integer> opened = strokesPerFrame(controller.get());
        controller.setup();
        idle();
        // Once bound, the whole kanji shows for a while; then it is drawn again stroke by stroke.
        List<Integer> bound = opened.subList(opened.indexOf(7), opened.size());
        // The first one-stroke frame must come more than ten frames after the full kanji first
        // shows; if 7 first appears at index 30 of opened, 1 may not appear before index 41.
        assertTrue(bound.indexOf(1) > 10);
        assertStrokeByStroke(bound.subList(bound.indexOf(1), bound.size()));

        // A fresh sampler records the frames after the tap, and the replay must again climb from
        // one stroke to seven.
        List<Integer> replayed = strokesPerFrame(controller.get());
        click(Views.first(controller.get().getWindow().getDecorView(), KanjiStrokeView.class));
        assertStrokeByStroke(replayed.subList(replayed.indexOf(1), replayed.size()));
    }

    @Test
    public void starMarksTheKanjiWhereTheStarredListsReadIt() {
        PreferenceStore store = new PreferenceStore(main);
        // The first stored kanji is used so its mark can be read back from the stored list at the
        // same index 0.
        Kanji first = store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis().get(0);
        Activity detail = open(first, false, false);
        ImageView star = star(detail.getWindow().getDecorView());
        assertFalse(starred(star));

        click(star);
        assertTrue(starred(star));
        assertEquals("true", store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis().get(0).getMarkedData());
        // Asking for starred kanji in a range of just its own sequence id must return this one
        // kanji.
        assertEquals(1, database.getKanjiByGradeRange(first.getSequenceId(), first.getSequenceId(), true).size());
        assertEquals(first.getCode(), database.getMarkedKanjiByLevel(0).get(0).getCode());

        // One second of looper time passes before the second tap, and the unstarring checks below
        // rely on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(star);
        assertFalse(starred(star));
        assertNull(store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis().get(0).getMarkedData());
        assertTrue(database.getMarkedKanjiByLevel(0).isEmpty());
    }

    @Test
    public void fromTheRadicalsTheStarFlipsTheRadicalAndEmptySectionsKeepTheirTitles() {
        // 人 is both a radical and a kanji: opened from the starred radical, only its star moves.
        database.updateRadicalTranslation(database.getRadical(0x4EBA));
        // toKanji turns the radical entity into a Kanji the detail screen can show, and
        // fromRadical true makes the star act on the radical record.
        Activity detail = open(EntityToKanjiKt.toKanji(database.getRadical(0x4EBA)), true, false);
        View root = detail.getWindow().getDecorView();
        assertEquals("ひと", section(root, "Onyomi"));
        // Kunyomi and Romaji still find their titles but hold empty text, and exactly two visible
        // TextViews read "-".
        assertEquals("", section(root, "Kunyomi"));
        assertEquals("", section(root, "Romaji"));
        assertEquals(2, Views.all(root, TextView.class).stream().filter(view -> view.isShown() && "-".contentEquals(view.getText())).count());
        // One static draw of the stroke view already counts two paths here.
        assertEquals(2, strokesDrawn(Views.first(root, KanjiStrokeView.class)));

        assertTrue(starred(star(root)));
        click(star(root));
        assertFalse(starred(star(root)));
        // Unstarring from the radical clears the radical's translation, and the kanji's own mark
        // stays null, so only the radical record changes.
        assertNull(database.getRadical(0x4EBA).getTranslation());
        assertNull(kanji("人").getMarkedData());
    }

    private static DialogFragment radicalsDialog(Activity detail) {
        // The "Show" label's parent is the clickable row; the dialog is then found by fragment
        // tag, which gives null if it never opened.
        click((View) Views.withText(detail.getWindow().getDecorView(), "Show").getParent());
        return (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("KanjiDetailDialogFragment");
    }

    @Test
    public void radicalsDialogListsEachRadicalWithReadingAndMeaningAndItsFooterClosesIt() {
        Activity detail = open(kanji("何"), false, false);
        DialogFragment dialog = radicalsDialog(detail);
        View window = dialog.getDialog().getWindow().getDecorView();
        // The header reads "2 Radicals", and each radical row shows its character, reading and
        // meaning next to the kanji itself.
        for (String shown : new String[]{"2 Radicals", "何", "亻", "にんべん", "person (left side)", "口", "くち", "mouth"}) {
            assertTrue(shown, Views.withText(window, shown).isShown());
        }
        click(Views.withText(window, "Close"));
        // Close removes the dialog fragment, so the tag lookup comes back null.
        assertNull(((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("KanjiDetailDialogFragment"));
    }

    @Test
    public void radicalsDialogKeepsOnlyRadicalsWithAReading() {
        // Writes straight into the app's SQLite file to blank one radical row's reading, closing
        // it before the screen opens so the screen's queries see the change.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath(KanjiDatabase.NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("update radical set reading = '' where code = 21475");
        db.close();
        // With that reading blanked the header drops to "1 Radicals", 亻 stays and 口 is gone, so
        // the count and the list skip radicals with an empty reading.
        View window = radicalsDialog(open(kanji("何"), false, false)).getDialog().getWindow().getDecorView();
        assertTrue(Views.withText(window, "1 Radicals").isShown());
        assertTrue(Views.withText(window, "亻").isShown());
        assertNull(Views.withText(window, "口"));
    }

    @Test
    public void sentencesWordsAndWritingOpenForThisKanji() {
        Kanji water = kanji("水");
        Activity detail = open(water, false, false);
        View root = detail.getWindow().getDecorView();
        List<Intent> started = new ArrayList<>();
        // Each click's intent is taken from the shadow at once, so the four launches are recorded
        // in click order.
        for (String action : new String[]{"Sentences", "Words", "Vocabulary", "Writing"}) {
            click((View) Views.withText(root, action).getParent());
            started.add(shadowOf(detail).getNextStartedActivity());
        }
        // Sentences, Words and Vocabulary pass the kanji under KanjiData, while Writing uses
        // KanjiExtra; Words and Vocabulary both open VocabularyActivity.
        String[] keys = {"KanjiData", "KanjiData", "KanjiData", "KanjiExtra"};
        Class<?>[] screens = {SentencesActivity.class, VocabularyActivity.class, VocabularyActivity.class, WritingActivity.class};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(screens[i].getName(), started.get(i).getComponent().getClassName());
            Bundle extras = started.get(i).getBundleExtra("ExtrasArguments");
            assertEquals(water, extras.getParcelable(keys[i]));
        }
    }

    @Test
    public void backLeavesAndFromTheNotificationOpensMain() {
        Activity detail = open(kanji("水"), false, false);
        // From a plain open, the toolbar's navigation button finishes the screen and starts
        // nothing.
        click(Views.first(Views.first(detail.getWindow().getDecorView(), Toolbar.class), ImageButton.class));
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // When opened from a notification, Back still finishes the screen but also starts
        // MainActivity.
        Activity fromNotification = open(kanji("水"), false, true);
        fromNotification.onBackPressed();
        assertTrue(fromNotification.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(fromNotification).getNextStartedActivity().getComponent().getClassName());
    }
}
