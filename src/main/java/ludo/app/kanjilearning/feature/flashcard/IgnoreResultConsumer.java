package ludo.app.kanjilearning.feature.flashcard;

import a.b.d.d;

import b.l;

/**
 * A shared no-op, for saves whose result is never needed.
 */
final class IgnoreResultConsumer<T> implements d<l> {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public final void a(l result) { }
}
