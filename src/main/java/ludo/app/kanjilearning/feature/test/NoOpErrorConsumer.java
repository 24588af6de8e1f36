package ludo.app.kanjilearning.feature.test;

/**
 * Drops errors from the rate-data update in init; nothing is logged.
 */
final class NoOpErrorConsumer<T> implements a.b.d.d<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void a(Throwable it) {
    }
}
