/*
 * Robolectric tests for the shared building blocks the screens use: the Navigator's activity
 * launches, its finish with a result, fragment replacement and selection dialog, the Debouncer
 * click guard, the RecyclerBindings layout setters and SingleBindingAdapter. JUnit makes a new
 * test instance per method, so every test gets its own bare FragmentActivity, and started intents,
 * pending transitions and the back stack never carry over between tests. Each test calls the code
 * directly, advancing the main looper where the code waits on time, and then reads Robolectric
 * shadows or the view tree.
 */
package ludo.app.kanjilearning.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Arrays;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.feature.main.MainActivity;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.Debouncer;
import ludo.app.kanjilearning.utils.SingleBindingAdapter;
import ludo.app.kanjilearning.utils.binding.RecyclerBindings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The parts every screen rests on: navigation, the click guard, list layouts and adapters. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    /**
     * setup() creates, starts and resumes the activity, so it can start activities, host fragments
     * and show dialogs right away.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void navigatorMovesWithItsTransition() {
        // setTransitionType returns the Navigator, which allows the chained call; type 1 is
        // expected to pair slide_right_in on enter with slide_left_out on exit.
        Navigator navigator = new Navigator(activity).setTransitionType(1);
        Bundle args = new Bundle();
        args.putInt("GradeLevel", 3);
        navigator.startActivityWithArgs(MainActivity.class, args);
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The arguments travel as a nested bundle under the ExtrasArguments key, not as top-level
        // extras, so the receiving screen has to unwrap that bundle before reading GradeLevel.
        assertEquals(3, started.getBundleExtra("ExtrasArguments").getInt("GradeLevel"));
        assertEquals(R.anim.slide_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_left_out, shadow.getPendingTransitionExitAnimationResourceId());

        // The same Navigator is switched to type 3 before finishing; result code 7 must be set on
        // the activity before it finishes.
        navigator.setTransitionType(3).setResultAndFinish(new Intent("result"), 7);
        assertTrue(activity.isFinishing());
        assertEquals(7, shadow.getResultCode());
        // Only the exit animation is checked for type 3, which becomes fade_out.
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void navigatorReplacesFragmentsOnTheBackStack() {
        // R.id.toolbar is borrowed only as an existing id; the fragment manager needs a view with
        // that id in the content view to host the fragments.
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.toolbar);
        activity.setContentView(container);
        Navigator navigator = new Navigator(activity);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // The first replace skips the back stack and the second adds to it, so exactly one pop is
        // possible afterwards.
        navigator.replaceFragment(R.id.toolbar, first, false);
        navigator.replaceFragment(R.id.toolbar, second, true);
        // Fragment commits are asynchronous, so pending transactions are run before the lookup to
        // make both replaces visible.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(second, activity.getSupportFragmentManager().findFragmentById(R.id.toolbar));
        // The first pop undoes the second replace and returns true, bringing the first fragment
        // back; the second finds the stack empty and returns false.
        assertTrue(navigator.popBackStack());
        assertSame(first, activity.getSupportFragmentManager().findFragmentById(R.id.toolbar));
        assertFalse(navigator.popBackStack());
    }

    @Test
    public void selectionDialogReportsThePickedIndex() {
        // It starts at -9, which no list index can be, so the assertion proves the listener
        // actually ran.
        int[] picked = {-9};
        new Navigator(activity).showSelectionDialog(Arrays.asList("Kanji to meaning", "Meaning to kanji"), (dialog, which) -> picked[0] = which);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out its rows before a row is searched for by its text.
        Views.idle();
        ((android.view.View) Views.withText(dialog.getWindow().getDecorView(), "Meaning to kanji").getParent()).performClick();
        // Index 1 is the second label in the list passed in; choosing it also dismisses the
        // dialog.
        assertEquals(1, picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clickGuardLetsOneClickThroughPerDelay() {
        // Trace: the first 500 ms call passes and opens the window, the immediate second call is
        // throttled, and once the looper clock has moved 500 ms the no-argument overload passes
        // again.
        Debouncer debouncer = new Debouncer();
        assertFalse(debouncer.isThrottled(500));
        assertTrue(debouncer.isThrottled(500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(debouncer.isThrottled());
    }

    @Test
    public void listLayoutsFollowTheirBindings() {
        RecyclerView list = new RecyclerView(activity);
        // With 0 the list gets a vertical LinearLayoutManager and the item animator is removed;
        // with 1 it turns horizontal.
        RecyclerBindings.setGridLayout(list, 0, true, 8);
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertNull(list.getItemAnimator());
        RecyclerBindings.setGridLayout(list, 1, true, 8);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // With false the staggered manager, holding two spans, replaces the linear one set earlier
        // on the same list.
        RecyclerBindings.setStaggeredLayout(list, false);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void bindingAdapterBindsEachItemIntoItsRow() {
        // The anonymous subclass only supplies the row layout; binding each item into the row is
        // left to the base adapter, which is what this test checks.
        SingleBindingAdapter<Kanji, Object> adapter = new SingleBindingAdapter<Kanji, Object>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_lesson;
            }
        };
        Kanji water = new Kanji();
        water.setKanji("水");
        water.setMeaning("water");
        adapter.setItems(Arrays.asList(water));
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is created and bound by hand, with the view type taken from the adapter, so
        // no RecyclerView layout pass is needed.
        SingleBindingAdapter.ViewHolder<Kanji, Object> holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Every TextView in the row is collected because the test does not fix which view shows
        // which field, only that both the character and the meaning appear.
        for (android.widget.TextView view : Views.all(holder.itemView, android.widget.TextView.class)) {
            texts.add(view.getText().toString());
        }
        assertTrue(texts.containsAll(Arrays.asList("水", "water")));
    }
}
