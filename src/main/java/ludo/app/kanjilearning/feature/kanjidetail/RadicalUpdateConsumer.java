package ludo.app.kanjilearning.feature.kanjidetail;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Adapts an Action to Consumer<Boolean>, running it on every accepted value, whether the Boolean
 * is true, false or null.
 */
final class RadicalUpdateConsumer<T> implements Consumer<Boolean> {

    final Action action;

    RadicalUpdateConsumer(Action action) {this.action = action;}

    @Override public final void accept(Boolean isSuccess) throws Exception {
        action.run();
    }
}
