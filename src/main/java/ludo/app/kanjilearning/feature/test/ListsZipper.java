package ludo.app.kanjilearning.feature.test;

import b.d.b.i;

import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.KanjiData;

/**
 * Zip function for loadTest: the first list becomes KanjiData's test list and the second its full
 * list.
 */
final class ListsZipper<T1, T2, R> implements a.b.d.b_2 {
    public static final ListsZipper INSTANCE = new ListsZipper();

    @Override
    public Object a(Object first, Object second) {
        return combine((List) first, (List) second);
    }

    public final KanjiData combine(List<Kanji> testList, List<Kanji> fullList) {
        i.b(testList, "testList");
        i.b(fullList, "fullList");
        return new KanjiData(testList, fullList);
    }

    ListsZipper() {
    }
}
