package ludo.app.kanjilearning.utils.rx;

import a.b.d.d;

import android.util.Log;

public final class SafetyErrorLogger implements d<Throwable> {

    @Override
    public void a(final Throwable throwable) {
        // A null throwable or a null message logs "Unknown", and nothing is rethrown.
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
