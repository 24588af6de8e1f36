package ludo.app.kanjilearning.utils.ads;

import a.b.d.d;

import ludo.app.kanjilearning.utils.ToggleListener;

/**
 * Passes each toggle state unchanged to the wrapped actionDone callback.
 */
public final class ActionDoneListener implements ToggleListener {

    @Override
    public void onToggled(boolean on) {
        this.actionDone.a(on);
    }
    final d actionDone;

    ActionDoneListener(d actionDone) {
        this.actionDone = actionDone;
    }
}
