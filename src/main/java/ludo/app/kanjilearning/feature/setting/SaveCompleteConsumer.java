/*
 * Wraps an Action as a Consumer of kotlin Unit. The value is discarded, and every emission runs
 * the action again.
 */
package ludo.app.kanjilearning.feature.setting;

import kotlin.Unit;

final class SaveCompleteConsumer<T> implements io.reactivex.functions.Consumer<Unit> {
    private final io.reactivex.functions.Action action;

    SaveCompleteConsumer(io.reactivex.functions.Action action) {
        this.action = action;
    }

    @Override
    public final void accept(Unit it) throws Exception {
        action.run();
    }
}
