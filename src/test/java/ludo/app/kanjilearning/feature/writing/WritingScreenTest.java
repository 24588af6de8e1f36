/*
 * Runs WritingActivity under Robolectric, opened either from Main's practice sheet with Main's
 * twelve kanji or from a kanji's detail screen with one kanji. Tests find controls by content
 * description among the shown views and read the current page from the visible WritingFragment.
 * Drawing is checked by rendering views into bitmaps or canvases whose shadows record the calls.
 * openFromMain fills the fields that one test shares: intent lets a test reopen the same screen,
 * and twelve gives the meaning expected on each page.
 */
package ludo.app.kanjilearning.feature.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.test.Practice;
import ludo.app.kanjilearning.feature.writing.item.WritingFragment;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;
import ludo.app.kanjilearning.widget.viewgroup.DrawingView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class WritingScreenTest {
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    private Intent intent;
    private WritingActivity writing;
    private List<Kanji> twelve;

    /** Writing on Main's twelve kanji, opened from its practice sheet. */
    private View openFromMain() throws Exception {
        Activity main = Practice.hardMain();
        // Read after hardMain, so it holds the set Main shows; page i is expected to show
        // twelve.get(i).
        twelve = new PreferenceStore(main).getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis();
        // With a null type no type dialog is tapped; Writing starts straight from the sheet item.
        intent = Practice.open(main, "Writing", null);
        writing = start(intent);
        return page();
    }

    @Test
    public void aSetHasAPagePerKanjiAndTheArrowsMoveThroughIt() throws Exception {
        openFromMain();
        View root = writing.getWindow().getDecorView();
        // One pager page per kanji.
        assertEquals(12, ((ViewPager) writing.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertPage(0, "01 / 12");
        // On the first page, Previous keeps index 0 rather than wrapping to the last page.
        Practice.tap(button(root, "Previous"));
        assertPage(0, "01 / 12");
        Practice.tap(button(root, "Next"));
        assertPage(1, "02 / 12");
        Practice.tap(button(root, "Previous"));
        assertPage(0, "01 / 12");
    }

    @Test
    public void oneKanjiFromItsDetailHasOnePageAndNoArrows() throws Exception {
        Practice.hardMain();
        // The first grade-10 kanji is opened on its detail screen, whose "Writing" button starts a
        // writing screen for that one kanji.
        Kanji kanji = new KanjiDatabase(RuntimeEnvironment.getApplication()).getKanjiByGrade(10).get(0);
        Activity detail = Robolectric.buildActivity(KanjiDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), KanjiDetailActivity.class)
                .putExtra("ExtrasArguments", KanjiDetailActivity.Factory.newBundle(kanji, false, false))).setup().get();
        Practice.idle();
        Practice.tap(detail.getWindow().getDecorView(), "Writing");
        writing = start(shadowOf(detail).getNextStartedActivity());
        assertEquals(1, ((ViewPager) writing.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(kanji.getMeaning(), header());
        // With a single page, the counter layout is not shown.
        assertFalse(writing.findViewById(R.id.layout_question_amount).isShown());
    }

    @Test
    public void theFingerDrawsWithThePenOrTheEraserAndClearWipes() throws Exception {
        View page = openFromMain();
        DrawingView canvas = Views.first(page, DrawingView.class);
        // One stroke from (50,50) to (150,150), sent as down, move and up events that share one
        // timestamp.
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 150, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 150, 0));
        Bitmap drawn = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(drawn));
        // The shadow bitmap's description records the drawn path, so the move must have become a
        // line to (150,150).
        assertTrue(shadowOf(drawn).getDescription().contains("Point(150.0,150.0,LINE_TO)"));
        assertPenSelected(page, canvas, true);
        Practice.tap(button(page, "Eraser"));
        assertPenSelected(page, canvas, false);
        Practice.tap(button(page, "Pen"));
        assertPenSelected(page, canvas, true);
        // Resets the invalidation flag, so only the redraw caused by Clear is checked.
        shadowOf(canvas).clearWasInvalidated();
        Practice.tap(button(page, "Clear"));
        assertTrue(shadowOf(canvas).wasInvalidated());
    }

    @Test
    public void showHideShowsTheModelAsItsStrokeAnimationThatATapReplays() throws Exception {
        View page = openFromMain();
        KanjiStrokeView model = Views.first(page, KanjiStrokeView.class);
        ImageView showHide = (ImageView) button(page, "Show or hide the kanji");
        // Stroke paths are separated by '|', so the number of pieces is the number of strokes a
        // finished animation draws.
        int strokes = twelve.get(0).getStrokePaths().split("\\|").length;
        assertFalse(model.isShown());
        assertEquals(R.drawable.ic_small_show, shadowOf(showHide.getDrawable()).getCreatedFromResId());
        // Frames follow the clock, so an animation can be seen half way.
        ShadowChoreographer.setPaused(true);
        Practice.tap(showHide);
        assertTrue(model.isShown());
        assertEquals(R.drawable.ic_small_hide, shadowOf(showHide.getDrawable()).getCreatedFromResId());
        // Just after it is shown, the model has drawn only some of its strokes; 30 seconds of
        // looper time then completes the animation.
        assertTrue(strokesDrawn(model) < strokes);
        idle(30);
        assertEquals(strokes, strokesDrawn(model));
        // Tapping the model restarts the animation from a partial state.
        Practice.tap(model);
        assertTrue(strokesDrawn(model) < strokes);
        Practice.tap(showHide);
        assertFalse(model.isShown());
        assertEquals(R.drawable.ic_small_show, shadowOf(showHide.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checkShowsTheMeaningFadingWhileTheButtonsWaitThenHidesTheModel() throws Exception {
        View page = openFromMain();
        TextView title = Views.first(page, TextView.class);
        View showHide = button(page, "Show or hide the kanji");
        View check = button(page, "Check");
        Practice.tap(showHide);
        // performClick without idle, so the page is seen before any delayed step runs.
        check.performClick();
        // The next frame alone: the fade starts.
        DataBindingUtil.getBinding(page).executePendingBindings();
        assertTrue(title.isShown());
        assertEquals(twelve.get(0).getMeaning(), title.getText().toString());
        assertTrue(title.getAnimation() instanceof AlphaAnimation);
        // While the meaning fades in, both buttons refuse clicks.
        assertFalse(showHide.isClickable() || check.isClickable());
        // One second later the fade has ended: the title and model are hidden and both buttons are
        // clickable again.
        Practice.idle();
        assertFalse(title.isShown());
        assertFalse(Views.first(page, KanjiStrokeView.class).isShown());
        assertTrue(showHide.isClickable() && check.isClickable());
    }

    @Test
    public void upAndBackLeave() throws Exception {
        openFromMain();
        Practice.tap(Views.first(writing.getWindow().getDecorView(), ImageButton.class));
        assertTrue(writing.isFinishing());
        // The saved intent reopens the same screen for the back check.
        writing = start(intent);
        writing.onBackPressed();
        assertTrue(writing.isFinishing());
    }

    /**
     * Checks the pager index, the toolbar title as that kanji's meaning, and the zero-padded
     * counter; for example, index 1 gives "02 / 12".
     */
    private void assertPage(int index, String counter) {
        ViewGroup amount = writing.findViewById(R.id.layout_question_amount);
        assertEquals(index, ((ViewPager) writing.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(twelve.get(index).getMeaning(), header());
        assertEquals(counter, ((TextView) amount.getChildAt(0)).getText() + " / " + ((TextView) amount.getChildAt(2)).getText());
    }

    private String header() {
        // The toolbar's first TextView holds the header text.
        return Views.first(Views.first(writing.getWindow().getDecorView(), Toolbar.class), TextView.class).getText().toString();
    }

    /** The pen and eraser buttons show which one is selected; the canvas paints or clears. */
    private static void assertPenSelected(View page, DrawingView canvas, boolean pen) {
        // The selected tool is tinted white and the other grey_hard; the pen paints black and the
        // eraser paints transparent.
        int white = ContextCompat.getColor(page.getContext(), android.R.color.white);
        int grey = ContextCompat.getColor(page.getContext(), R.color.grey_hard);
        assertEquals(pen ? white : grey, ((ImageView) button(page, "Pen")).getImageTintList().getDefaultColor());
        assertEquals(pen ? grey : white, ((ImageView) button(page, "Eraser")).getImageTintList().getDefaultColor());
        assertEquals(pen ? Color.BLACK : Color.TRANSPARENT, canvas.getPenColor());
    }

    /**
     * Like Practice.idle, but for a chosen number of seconds, long enough for the stroke
     * animation.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Draws the model into a fresh canvas and counts the path paints its shadow records, which the
     * tests compare with the stroke count.
     */
    private static int strokesDrawn(KanjiStrokeView model) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(model.getWidth(), model.getHeight(), Bitmap.Config.ARGB_8888));
        model.draw(canvas);
        return shadowOf(canvas).getPathPaintHistoryCount();
    }

    /** The page shown. */
    private View page() {
        // Only the fragment with the user-visible hint is the page on screen; the others are pager
        // neighbours.
        for (Fragment fragment : writing.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WritingFragment && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Hidden views are skipped, so a control on an off-screen page is never returned.
     */
    private static View button(View root, String description) {
        for (View view : Views.all(root, View.class)) {
            if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        throw new AssertionError(description);
    }

    private static WritingActivity start(Intent intent) {
        // setup takes the activity through create, start and resume, and the idle that follows
        // runs posted work before the test reads views.
        WritingActivity activity = Robolectric.buildActivity(WritingActivity.class, intent).setup().get();
        Practice.idle();
        return activity;
    }
}
