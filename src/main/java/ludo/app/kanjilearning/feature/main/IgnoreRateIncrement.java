package ludo.app.kanjilearning.feature.main;

import a.b.d.d;

import b.l;

/**
 * Empty handler: the value saved after a launch count needs nothing.
 */
final class IgnoreRateIncrement<T> implements d<l> {
    public static final IgnoreRateIncrement INSTANCE = new IgnoreRateIncrement<>();

    @Override
    public final void a(l it) {
    }
}
