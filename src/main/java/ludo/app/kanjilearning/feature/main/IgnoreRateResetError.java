package ludo.app.kanjilearning.feature.main;

import a.b.d.d;

/**
 * Empty handler: a failed postpone save is dropped without logging.
 */
final class IgnoreRateResetError<T> implements d<Throwable> {
    public static final IgnoreRateResetError INSTANCE = new IgnoreRateResetError<>();

    @Override
    public final void a(Throwable it) {
    }
}
