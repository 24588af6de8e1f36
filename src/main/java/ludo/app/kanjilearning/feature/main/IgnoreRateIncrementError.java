/*
 * Shared error consumer that silently discards any failure while the presenter counts a launch and
 * saves it.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Consumer;

final class IgnoreRateIncrementError<T> implements Consumer<Throwable> {
    public static final IgnoreRateIncrementError INSTANCE = new IgnoreRateIncrementError<>();

    @Override
    public final void accept(Throwable it) {
    }
}
