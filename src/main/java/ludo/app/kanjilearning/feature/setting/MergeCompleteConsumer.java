package ludo.app.kanjilearning.feature.setting;

import b.l;

/**
 * Discards the value and runs the action for each emission of the combined save.
 */
final class MergeCompleteConsumer<T> implements a.b.d.d<l> {
    private final a.b.d.a_2 action;

    MergeCompleteConsumer(a.b.d.a_2 action) {
        this.action = action;
    }

    @Override
    public final void a(l it) {
        action.a();
    }
}
