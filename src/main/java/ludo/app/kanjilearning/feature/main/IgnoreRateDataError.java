package ludo.app.kanjilearning.feature.main;

import a.b.d.d;

/**
 * Empty handler: a failed rate-data read is dropped without logging.
 */
final class IgnoreRateDataError<T> implements d<Throwable> {
    public static final IgnoreRateDataError INSTANCE = new IgnoreRateDataError<>();

    @Override
    public final void a(Throwable it) {
    }
}
