/*
 * An error handler that ignores the throwable. Its single shared INSTANCE is used wherever an
 * error is to be dropped.
 */
package ludo.app.kanjilearning.feature.flashcard;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable error) { }
}
