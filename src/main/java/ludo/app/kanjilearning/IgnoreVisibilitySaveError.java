/*
 * An RxJava Consumer of Throwable whose accept drops every error, so using it as a subscription's
 * error callback ends a failure there without further handling.
 */
package ludo.app.kanjilearning;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared INSTANCE serves every call.
 */
final class IgnoreVisibilitySaveError implements Consumer<Throwable> {
    public static final IgnoreVisibilitySaveError INSTANCE;

    // Errors are ignored.
    @Override
    public final void accept(Throwable it) {
    }


    static {
        INSTANCE = new IgnoreVisibilitySaveError();
    }
}
