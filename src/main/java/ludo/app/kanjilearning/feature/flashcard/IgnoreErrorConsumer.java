package ludo.app.kanjilearning.feature.flashcard;

import a.b.d.d;

/**
 * Swallows every error, so a failed save leaves no trace.
 */
final class IgnoreErrorConsumer<T> implements d<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void a(Throwable error) { }
}
