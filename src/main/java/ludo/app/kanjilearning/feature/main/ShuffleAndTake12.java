/*
 * Shuffles a kanji list in place and returns a view of its first 12 items; the presenter's
 * random-set loader uses it. The input list is reordered and the result stays backed by it. A list
 * with fewer than 12 items makes subList throw IndexOutOfBoundsException.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

import ludo.app.kanjilearning.model.Kanji;

final class ShuffleAndTake12<T, R> implements Function {
    public static final ShuffleAndTake12 INSTANCE = new ShuffleAndTake12<>();

    @Override
    public Object apply(Object value) {
        return shuffleAndTake((List) value);
    }

    public final List<Kanji> shuffleAndTake(List<Kanji> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Collections.shuffle(it);
        return it.subList(0, 12);
    }
}
