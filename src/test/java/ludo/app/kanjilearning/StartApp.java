/*
 * Robolectric test of the launch path. launch builds the launcher activity, lets one second of the
 * main looper's clock pass, and then builds the activity the launcher asked to start. print writes
 * out every visible, non-empty text in that activity's window.
 */
package ludo.app.kanjilearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the host's part only. Starts the manifest's launcher activity,
 * lets it hand over to the next screen, and prints the text that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The app's background work runs at once, so the screens are ready when the looper idles. */
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    @Test
    public void start() throws Exception {
        Activity main = launch();
        print(main.getWindow().getDecorView());
    }

    /** Starts the launcher activity, waits out the splash and returns the activity it opened. */
    public static Activity launch() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Null when the manifest declares no launcher activity, and then the next line throws
        // NullPointerException.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Class<? extends Activity> splashClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        // Runs tasks due within one second of the looper clock; a hand-off delayed longer than
        // that leaves no started activity, and next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric only records the started intent, so the next activity is built by hand
        // below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(nextClass, next).setup().get();
        Views.idle();
        return activity;
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so none of its children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
