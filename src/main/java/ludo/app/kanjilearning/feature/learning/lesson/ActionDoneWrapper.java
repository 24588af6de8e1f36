package ludo.app.kanjilearning.feature.learning.lesson;

import io.reactivex.functions.Action;

/**
 * Forwards run() to the wrapped action unchanged and adds no behaviour of its own.
 */
final class ActionDoneWrapper implements Action {
    final Action actionDone;

    @Override
    public final void run() throws Exception {
        this.actionDone.run();
    }

    ActionDoneWrapper(Action actionDone) {
        this.actionDone = actionDone;
    }
}
