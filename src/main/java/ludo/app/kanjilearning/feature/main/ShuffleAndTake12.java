package ludo.app.kanjilearning.feature.main;

import a.b.d.e;

import b.d.b.i;

import java.util.Collections;
import java.util.List;

import ludo.app.kanjilearning.model.Kanji;

/**
 * Shuffles the given list in place. It needs at least 12 items, or subList throws
 * IndexOutOfBoundsException.
 */
final class ShuffleAndTake12<T, R> implements e {
    public static final ShuffleAndTake12 INSTANCE = new ShuffleAndTake12<>();

    @Override
    public Object a(Object value) {
        return shuffleAndTake((List) value);
    }

    public final List<Kanji> shuffleAndTake(List<Kanji> it) {
        i.b(it, "it");
        Collections.shuffle(it);
        return it.subList(0, 12);
    }
}
