/*
 * Static helpers over a view tree: collect walks it depth first from the root, all and first
 * filter that walk by class, withText matches shown text views, and click fires a click and then
 * drains the main looper.
 */
package ludo.app.kanjilearning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds views the way a user sees them (by type or by the text they show) and clicks them. */
public final class Views {
    private Views() {
    }

    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    public static <T extends View> T first(View root, Class<T> type) {
        List<T> found = all(root, type);
        // Null when nothing matches; otherwise the first match in depth-first order, which is the
        // root itself when it matches.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView withText(View root, CharSequence text) {
        for (TextView view : all(root, TextView.class)) {
            // isShown also needs every ancestor to be visible; contentEquals compares characters,
            // so styled text matches its plain string.
            if (view.isShown() && text.toString().contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        // Only tasks due at the current clock run; delayed posts wait until the clock moves, as in
        // StartApp.launch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
