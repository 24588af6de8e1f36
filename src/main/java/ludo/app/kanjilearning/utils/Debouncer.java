package ludo.app.kanjilearning.utils;

import android.os.Handler;

public final class Debouncer {

    private boolean locked;
    public static final Companion companion = new Companion(null);

    /**
     * Bit 0 of the mask selects the default delay of 500 ms.
     */
    public static boolean tryAcquire$default(Debouncer debouncer, int i, int i2, Object obj) {
       return debouncer.tryAcquire((i2 & 1) != 0 ? 500 : i);
    }

    // Returns true while a previous call is still within its delay.
    public final boolean tryAcquire(int delay){
        if(!locked){
            locked = true;
            // Handler binds to the calling thread's Looper, so tryAcquire must run on a thread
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
