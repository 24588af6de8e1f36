package ludo.app.kanjilearning.feature.main;

import a.b.d.d;

/**
 * Empty handler: a failed launch-count save is dropped without logging.
 */
final class IgnoreRateIncrementError<T> implements d<Throwable> {
    public static final IgnoreRateIncrementError INSTANCE = new IgnoreRateIncrementError<>();

    @Override
    public final void a(Throwable it) {
    }
}
