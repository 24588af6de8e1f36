/*
 * Stateless BiFunction, shared through INSTANCE, that pairs two emitted lists into one KanjiData.
 * apply casts both arguments to List. combine rejects a null list through the Kotlin parameter
 * checks, then passes the first list as testList and the second as fullList.
 */
package ludo.app.kanjilearning.feature.test;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.KanjiData;

final class ListsZipper<T1, T2, R> implements BiFunction {
    public static final ListsZipper INSTANCE = new ListsZipper();

    @Override
    public Object apply(Object first, Object second) {
        return combine((List) first, (List) second);
    }

    public final KanjiData combine(List<Kanji> testList, List<Kanji> fullList) {
        Intrinsics.checkParameterIsNotNull(testList, "testList");
        Intrinsics.checkParameterIsNotNull(fullList, "fullList");
        return new KanjiData(testList, fullList);
    }

    ListsZipper() {
    }
}
