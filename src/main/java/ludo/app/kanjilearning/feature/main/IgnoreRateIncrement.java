/*
 * Shared consumer that drops the Unit each save emits when the presenter counts a launch.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

final class IgnoreRateIncrement<T> implements Consumer<Unit> {
    public static final IgnoreRateIncrement INSTANCE = new IgnoreRateIncrement<>();

    @Override
    public final void accept(Unit it) {
    }
}
