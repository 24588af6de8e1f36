package ludo.app.kanjilearning.feature.main;

import a.b.d.d;

import b.l;

/**
 * Empty handler: the value saved after postponing the prompt needs nothing.
 */
final class IgnoreRateReset<T> implements d<l> {
    public static final IgnoreRateReset INSTANCE = new IgnoreRateReset<>();

    @Override
    public final void a(l it) {
    }
}
