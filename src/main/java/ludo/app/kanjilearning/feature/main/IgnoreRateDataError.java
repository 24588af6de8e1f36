/*
 * Shared error consumer that discards each Throwable from the presenter's rate-dialog check
 * without logging it.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Consumer;

final class IgnoreRateDataError<T> implements Consumer<Throwable> {
    public static final IgnoreRateDataError INSTANCE = new IgnoreRateDataError<>();

    @Override
    public final void accept(Throwable it) {
    }
}
