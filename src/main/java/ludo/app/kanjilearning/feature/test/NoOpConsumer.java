package ludo.app.kanjilearning.feature.test;

import b.l;

/**
 * Discards the save result from the rate-data chain in init.
 */
final class NoOpConsumer<T> implements a.b.d.d<l> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void a(l it) {
    }
}
