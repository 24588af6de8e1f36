package ludo.app.kanjilearning.feature.main;

import a.b.d.d;

import ludo.app.kanjilearning.model.RateData;

/**
 * Empty handler: showRateDialogIfNeeded already acted on each value.
 */
final class IgnoreRateData<T> implements d<RateData> {
    public static final IgnoreRateData INSTANCE = new IgnoreRateData<>();

    @Override
    public final void a(RateData it) {
    }
}
