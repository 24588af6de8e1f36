/*
 * Error consumer for Rx subscriptions: it logs the throwable's message at debug level and falls
 * back to "Unknown" when the throwable or its message is null.
 */
package ludo.app.kanjilearning.utils.rx;

import io.reactivex.functions.Consumer;

import android.util.Log;

public final class SafetyErrorLogger implements Consumer<Throwable> {

    @Override
    public void accept(final Throwable throwable) {
        String message = "Unknown";
        if (throwable != null) {
            String msg = throwable.getMessage();
            if (msg != null) {
                message = msg;
            }
        }

        Log.d("SafetyError", message);
    }
}
