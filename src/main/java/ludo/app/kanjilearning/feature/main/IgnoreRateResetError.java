/*
 * Shared error consumer that silently discards any failure from postponing the rate prompt in
 * dismissRateDialog.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Consumer;

final class IgnoreRateResetError<T> implements Consumer<Throwable> {
    public static final IgnoreRateResetError INSTANCE = new IgnoreRateResetError<>();

    @Override
    public final void accept(Throwable it) {
    }
}
