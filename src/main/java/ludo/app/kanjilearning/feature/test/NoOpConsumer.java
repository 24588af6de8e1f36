/*
 * Shared Consumer that ignores each Unit it receives, so a stream's values are discarded.
 */
package ludo.app.kanjilearning.feature.test;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

final class NoOpConsumer<T> implements Consumer<Unit> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Unit it) {
    }
}
