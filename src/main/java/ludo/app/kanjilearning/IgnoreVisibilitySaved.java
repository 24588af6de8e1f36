/*
 * An RxJava Consumer of Kotlin's Unit whose accept does nothing, for subscribing to a stream whose
 * emissions carry no data and need no reaction.
 */
package ludo.app.kanjilearning;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Stateless, so the single INSTANCE is shared by every call.
 */
final class IgnoreVisibilitySaved implements Consumer<Unit> {
    public static final IgnoreVisibilitySaved INSTANCE;

    // The completion value is ignored.
    @Override
    public final void accept(Unit it) {

    }

    static {
        INSTANCE = new IgnoreVisibilitySaved();
    }
}
