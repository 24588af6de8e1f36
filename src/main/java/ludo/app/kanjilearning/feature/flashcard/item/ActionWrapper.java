/*
 * Wraps an RxJava Action and forwards each run call to it, passing on any exception the wrapped
 * action throws.
 */
package ludo.app.kanjilearning.feature.flashcard.item;

import io.reactivex.functions.Action;

final class ActionWrapper implements Action {

    final Action action;

    ActionWrapper(Action action) {this.action = action;}

    @Override public final void run() throws Exception {
        action.run();
    }
}
