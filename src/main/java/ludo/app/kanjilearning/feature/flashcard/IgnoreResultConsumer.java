/*
 * A consumer that discards each Unit it receives. Its shared INSTANCE serves as the success
 * callback where only the side effects matter.
 */
package ludo.app.kanjilearning.feature.flashcard;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

final class IgnoreResultConsumer<T> implements Consumer<Unit> {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public final void accept(Unit result) { }
}
