/*
 * Shared Consumer that ignores any Throwable given, so errors stop here instead of reaching
 * RxJava's default handler.
 */
package ludo.app.kanjilearning.feature.test;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
