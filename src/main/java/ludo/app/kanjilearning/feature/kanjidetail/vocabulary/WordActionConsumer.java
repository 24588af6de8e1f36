/*
 * Wraps an RxJava Action as a Consumer of Boolean that runs the action on every value it receives,
 * whether that value is true or false.
 */
package ludo.app.kanjilearning.feature.kanjidetail.vocabulary;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

final class WordActionConsumer<T> implements Consumer<Boolean> {
    final Action action;

    WordActionConsumer(Action action) {
        this.action = action;
    }

    @Override
    public final void accept(Boolean it) throws Exception {
        this.action.run();
    }
}
