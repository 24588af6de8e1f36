package ludo.app.kanjilearning.utils;

import android.os.Handler;

public final class Debouncer {

    private boolean locked;
    public static final Companion companion = new Companion(null);

    // Uses the default delay of 500 ms.
    public final boolean isThrottled() {
        return isThrottled(500);
    }

    // Returns true while a previous call is still within its delay.
    public final boolean isThrottled(int delay){
        if(!locked){
            locked = true;
            // Handler binds to the calling thread's Looper, so isThrottled must run on a thread
            // that has one, and the unlock runs on that thread.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public final void run() {
                            locked = false;
                        }
                    },delay
            );
            return false;
        }
        return true;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
