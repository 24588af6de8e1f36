/*
 * A LiveData that hands each value set on it to an observer at most once. setValue raises a
 * pending flag before dispatching, and every observer is wrapped so it forwards a value only if it
 * can clear that flag. An observer that registers later, or registers again after a configuration
 * change, gets no stored value once the flag is cleared. postValue also delivers through setValue,
 * so it raises the flag too.
 */
package ludo.app.kanjilearning.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveData<T> extends MutableLiveData<T> {

    public static final Companion companion = new Companion(null);

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner ownerLifecycle, final Observer<T> observer) {
        Intrinsics.checkParameterIsNotNull(ownerLifecycle, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Several observers can still register, but they share one pending flag, so only the first
        // to run receives each value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveData",
                  "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(ownerLifecycle,
                 new Observer<T>() {
                     @Override
                     public final void onChanged(T v) {
                         // Atomically checks and clears the flag, so only the first wrapper to run
                         // forwards the value. For example, with observers A and B, A gets it and
                         // B sees false and skips.
                         if (pending.compareAndSet(true, false)) {
                             observer.onChanged(v);
                         }
                     }
                 });
    }
}
