/*
 * Shared RxJava consumer that drops each RateData value; the presenter's rate-dialog check
 * subscribes with it.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Consumer;

import ludo.app.kanjilearning.model.RateData;

final class IgnoreRateData<T> implements Consumer<RateData> {
    public static final IgnoreRateData INSTANCE = new IgnoreRateData<>();

    @Override
    public final void accept(RateData it) {
    }
}
