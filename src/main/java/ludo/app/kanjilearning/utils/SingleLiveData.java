package ludo.app.kanjilearning.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.m;
import android.util.Log;

import b.d.b.i;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveData<T> extends m<T> {

    public static final Companion companion = new Companion(null);

    /**
     * Each new value arms pending, so that the value can be delivered once.
     */
    @Override
    public void a(T value) {
        this.pending.set(true);
        super.a(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(b.d.b.g marker) {
            this();
        }
    }

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(LifecycleOwner ownerLifecycle, final Observer<T> observer) {
        i.b(ownerLifecycle, "owner");
        i.b(observer, "observer");
        // This only logs a warning. The extra observer is still registered but competes for the
        // same pending flag.
        if (d()) {
            Log.w("SingleLiveData",
                  "Multiple observers registered but only one will be notified of changes.");
        }
        super.a(ownerLifecycle,
                 new Observer<T>() {
                     @Override
                     public final void a(T v) {
                         // compareAndSet lets exactly one wrapped observer consume a value. A
                         // re-attached owner gets no redelivery because pending is already false.
                         if (pending.compareAndSet(true, false)) {
                             observer.a(v);
                         }
                     }
                 });
    }
}
