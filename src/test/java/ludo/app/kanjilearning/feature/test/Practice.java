/*
 * Drives the app under Robolectric the way a user would. hardMain stores a level preference before
 * launching Main, so Main reads it on start. open clicks Main's "Practice" button, picks a row of
 * the sheet that appears by its text, and optionally taps a type in the dialog that follows. It
 * then returns the intent Main started. Each click is followed by idle, so posted and delayed work
 * runs before the next dialog or view is looked up.
 */
package ludo.app.kanjilearning.feature.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import ludo.app.kanjilearning.StartApp;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.PreferenceStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Opens a practice screen as a user does: Main's practice button, an item of its sheet, a type. */
public final class Practice {
    private Practice() {
    }

    /** Main at the hard level: its twelve kanji (grade 10) share no grade with a test's wrong choices. */
    public static Activity hardMain() throws Exception {
        new PreferenceStore(RuntimeEnvironment.getApplication()).setPreference("UserLevel", 3);
        return StartApp.launch();
    }

    /** Picks the sheet item, then the type from the selection dialog if one is given. */
    public static Intent open(Activity main, String item, String type) {
        // Clicks every view whose content description is exactly "Practice". String.valueOf turns
        // a missing description into "null", which never matches.
        for (View view : Views.all(main.getWindow().getDecorView(), View.class)) {
            if ("Practice".contentEquals(String.valueOf(view.getContentDescription()))) {
                view.performClick();
            }
        }
        idle();
        // The sheet is taken to be the latest dialog, so the click above must already have opened
        // it; the idle before this line lets that happen.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AdapterView<?> grid = Views.first(sheet, AdapterView.class);
        View row = Views.withText(sheet, item);
        // Climbs from the matching text view to the grid's direct child, because
        // getPositionForView and performItemClick work on rows, not on their inner views.
        while (row.getParent() != grid) {
            row = (View) row.getParent();
        }
        int position = grid.getPositionForView(row);
        grid.performItemClick(row, position, grid.getItemIdAtPosition(position));
        idle();
        if (type != null) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
        }
        // Takes the next intent from the shadow's queue of started activities; each call consumes
        // one.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Clicks the view showing this text (or its clickable parent) and waits out the click guard. */
    public static void tap(View root, String text) {
        View view = Views.withText(root, text);
        // The text view itself may not be clickable, so this walks up to the nearest ancestor that
        // has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Advances the main looper's clock by one second and runs every task due in that window,
        // which covers the click guard's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
