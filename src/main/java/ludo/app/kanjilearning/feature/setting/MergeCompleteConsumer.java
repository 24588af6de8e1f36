/*
 * Turns an Action into a Consumer of kotlin Unit. Each Unit is ignored and the action runs once
 * per emission; exceptions pass to the caller.
 */
package ludo.app.kanjilearning.feature.setting;

import kotlin.Unit;

final class MergeCompleteConsumer<T> implements io.reactivex.functions.Consumer<Unit> {
    private final io.reactivex.functions.Action action;

    MergeCompleteConsumer(io.reactivex.functions.Action action) {
        this.action = action;
    }

    @Override
    public final void accept(Unit it) throws Exception {
        action.run();
    }
}
