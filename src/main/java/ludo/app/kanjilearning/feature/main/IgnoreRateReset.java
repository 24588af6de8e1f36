/*
 * Shared consumer that drops the Unit emitted after dismissRateDialog postpones the rate prompt
 * and saves it.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

final class IgnoreRateReset<T> implements Consumer<Unit> {
    public static final IgnoreRateReset INSTANCE = new IgnoreRateReset<>();

    @Override
    public final void accept(Unit it) {
    }
}
