package ludo.app.kanjilearning.feature.setting;

import b.l;

/**
 * Discards the emitted value and runs the completion action for each emission.
 */
final class SaveCompleteConsumer<T> implements a.b.d.d<l> {
    private final a.b.d.a_2 action;

    SaveCompleteConsumer(a.b.d.a_2 action) {
        this.action = action;
    }

    @Override
    public final void a(l it) {
        action.a();
    }
}
