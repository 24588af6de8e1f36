/*
 * Adapts a consumer to the toggle-listener interface, handing each toggle state to it and
 * rethrowing any checked exception from the consumer as an unchecked one through
 * Exceptions.propagate.
 */
package ludo.app.kanjilearning.utils.ads;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

import ludo.app.kanjilearning.utils.ToggleListener;

public final class ActionDoneListener implements ToggleListener {

    @Override
    public void onToggled(boolean on) {
        try {
            this.actionDone.accept(on);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
    final Consumer actionDone;

    ActionDoneListener(Consumer actionDone) {
        this.actionDone = actionDone;
    }
}
