/*
 * Tests the radical list, a RecyclerView of radicals grouped under sticky headers. Each header
 * states a stroke count and how many radicals it holds. A toolbar star filters the list to starred
 * radicals, per-row stars write the mark to the database, and rows open the detail screen. setUp
 * copies the database and builds the activity; the helpers scroll a radical's row into view, read
 * its header, click with the looper advanced and find the toolbar star by its description. The
 * last test calls RankAssigner directly; it stores each radical's group size in the sequence id.
 */
package ludo.app.kanjilearning.feature.radical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.repository2.RankAssigner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RadicalTest {
    /**
     * getRadical takes this code as its key, and the detail kanji opened from the 人 row must carry
     * it.
     */
    private static final int PERSON = 0x4EBA;

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private KanjiRadicalActivity activity;
    private RecyclerView list;
    private KanjiDatabase database;

    @Before
    public void setUp() {
        new KanjiDatabaseHelper(RuntimeEnvironment.getApplication()).copyDatabaseFromAssets();
        database = new KanjiDatabase(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(KanjiRadicalActivity.class).setup().get();
        list = Views.first(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private View row(String radical) {
        // The list is scrolled first because a RecyclerView binds views only for positions near
        // the visible area, so a text lookup far down the list would find nothing.
        list.scrollToPosition(position(radical));
        Views.idle();
        return (View) Views.withText(list, radical).getParent();
    }

    private int position(String radical) {
        // Positions come from the adapter's own radical list, so they match what scrolling and the
        // header decoration use. A result of -1 means the radical is not listed.
        List<Radical> radicals = ((KanjiRadicalAdapter) list.getAdapter()).getRadicals();
        for (int i = 0; i < radicals.size(); i++) {
            if (radicals.get(i).getKanji().equals(radical)) {
                return i;
            }
        }
        return -1;
    }

    private String header(String radical) {
        // The sticky header decoration is the last one added to the list. The first two TextViews
        // of its header view hold the stroke text and the count text, which are joined with " / ".
        StickyRecyclerHeadersDecoration decoration = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        List<TextView> texts = Views.all(decoration.getHeaderView(list, position(radical)), TextView.class);
        return texts.get(0).getText() + " / " + texts.get(1).getText();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private ImageView toolbarStar() {
        for (ImageView view : Views.all(activity.getWindow().getDecorView(), ImageView.class)) {
            // The star is the ImageView whose content description reads "Starred only".
            // String.valueOf turns a missing description into "null", which never matches. null is
            // returned when no such view exists.
            if ("Starred only".contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void radicalsAreGroupedUnderStrokeCountHeaders() {
        // The full list holds 69 radicals, and rows show text such as いち and one.
        assertEquals(69, list.getAdapter().getItemCount());
        assertNotNull(Views.withText(list, "いち"));
        assertNotNull(Views.withText(list, "one"));
        // Headers use the singular for a count of 1 and the plural otherwise: 1 stroke with 5
        // radicals, but 8 strokes with 1 radical.
        assertEquals("1 stroke / 5 radicals", header("一"));
        assertEquals("2 strokes / 16 radicals", header("人"));
        assertEquals("8 strokes / 1 radical", header("金"));
    }

    @Test
    public void theToolbarStarListsOnlyStarredRadicals() {
        ImageView star = toolbarStar();
        click(star);
        // The drawable's source resource shows the filter state: filled yellow when only starred
        // radicals are listed, white border when all are.
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Nothing is starred after setUp, so the filtered list is empty and "No radicals" appears.
        // A second click restores all 69 rows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertNotNull(Views.withText(activity.getWindow().getDecorView(), "No radicals"));
        click(star);
        assertEquals(R.drawable.ic_star_border_white, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(69, list.getAdapter().getItemCount());
    }

    @Test
    public void aStarMarksTheRadicalAndUnstarringLeavesTheStarredList() {
        ImageView personStar = Views.first(row("人"), ImageView.class);
        click(personStar);
        // 亻 is starred as well, so two radicals fall into the two-stroke group of the filtered
        // list.
        click(Views.first(row("亻"), ImageView.class));
        // A starred radical stores the text "true" in its translation. Unstarring sets it back to
        // null, as the later assertion shows.
        assertEquals("true", database.getRadical(PERSON).getTranslation());
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(personStar.getDrawable()).getCreatedFromResId());
        click(toolbarStar());
        assertEquals(2, list.getAdapter().getItemCount());
        // Header counts follow the filtered list. Two starred two-stroke radicals give "2
        // radicals"; after 人 is unstarred in the filtered view, its row goes and the count drops
        // to 1.
        assertEquals("2 strokes / 2 radicals", header("亻"));
        click(Views.first(row("人"), ImageView.class));
        assertNull(database.getRadical(PERSON).getTranslation());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2 strokes / 1 radical", header("亻"));
    }

    @Test
    public void aRowOpensDetailOfTheRadicalFromRadical() {
        // The radical is starred first so the detail extra can be checked for the mark "true".
        click(Views.first(row("人"), ImageView.class));
        click(row("人"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KanjiDetailActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getBundleExtra("ExtrasArguments");
        // The Is_From_Radical flag tells detail where the kanji came from. The Kanji it receives
        // carries the radical's code, meaning, stroke count and mark.
        assertTrue(extras.getBoolean("Is_From_Radical"));
        Kanji kanji = extras.getParcelable("Kanji_Data");
        assertEquals(PERSON, kanji.getCode());
        assertEquals("person", kanji.getMeaning());
        assertEquals(2, kanji.getStrokeCount());
        assertEquals("true", kanji.getMarkedData());
    }

    @Test
    public void upAndBackLeave() {
        // The first ImageButton in the window is the up button.
        Views.first(activity.getWindow().getDecorView(), ImageButton.class).performClick();
        assertTrue(activity.isFinishing());
        KanjiRadicalActivity other = Robolectric.buildActivity(KanjiRadicalActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachRunOfStrokeCountsGetsItsLength() {
        List<Radical> radicals = new ArrayList<>();
        // The stroke counts 1,1,2,2,2,1,3 are expected to give 2,2,4,4,4,4,1. The two leading 1s
        // share 2, the four items from the first 2 through the later 1 share 4, and the final 3
        // stands alone with 1. By these values, a group ends where the count rises, not where it
        // falls.
        for (int strokes : new int[]{1, 1, 2, 2, 2, 1, 3}) {
            Radical radical = new Radical();
            radical.setStrokeCount(strokes);
            radicals.add(radical);
        }
        RankAssigner.INSTANCE.assignRanks(radicals);
        int[] counts = new int[radicals.size()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = radicals.get(i).getSequenceId();
        }
        // The stroke count at index 2 is still 2, so assignRanks keeps the list's order instead of
        // sorting it.
        assertEquals(2, radicals.get(2).getStrokeCount());
        assertEquals("[2, 2, 4, 4, 4, 4, 1]", java.util.Arrays.toString(counts));
        // An empty input gives back an empty list rather than failing.
        assertTrue(RankAssigner.INSTANCE.assignRanks(new ArrayList<>()).isEmpty());
    }
}
