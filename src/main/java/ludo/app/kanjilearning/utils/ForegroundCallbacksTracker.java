/*
 * Only start and stop events matter here: a single counter shared by all activities decides when
 * the listener hears a change, and the other callbacks are empty.
 */
package ludo.app.kanjilearning.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities and tells the listener when the app comes to the front (the first
 * one starts) and when it leaves it (the last one stops).
 */
public final class ForegroundCallbacksTracker implements Application.ActivityLifecycleCallbacks {
    private final ForegroundListener listener;
    private int started;

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }

    public ForegroundCallbacksTracker(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old count, so only the move from 0 to 1 reports true.
        if (started++ == 0) {
            listener.onForegroundChanged(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement tests the new count. Example: A starts (1, true), B starts (2), A stops
        // (1), B stops (0, false).
        if (--started == 0) {
            listener.onForegroundChanged(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
