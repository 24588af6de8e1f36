/*
 * Adapts a Consumer<Boolean> to an Action: whatever Boolean arrives, accept just runs actionDone,
 * which lets updateRadical notify its caller after the save emits.
 */
package ludo.app.kanjilearning.feature.radical;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

final class RadicalDoneCallback<T> implements Consumer<Boolean> {

    final Action actionDone;

    @Override
    public final void accept(Boolean it) throws Exception {
        this.actionDone.run();
    }

    RadicalDoneCallback(Action actionDone) {
        this.actionDone = actionDone;
    }
}
