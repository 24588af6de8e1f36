/*
 * Adapts an RxJava Action to a Consumer of Boolean. Each value it receives, true or false alike,
 * only runs the wrapped action.
 */
package ludo.app.kanjilearning.feature.kanjidetail.sentences;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

final class ActionCompleteConsumer<T> implements Consumer<Boolean> {
    final Action action;

    ActionCompleteConsumer(Action action) {
        this.action = action;
    }

    @Override
    public final void accept(Boolean it) throws Exception {
        this.action.run();
    }
}
