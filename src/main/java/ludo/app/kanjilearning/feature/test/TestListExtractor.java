package ludo.app.kanjilearning.feature.test;

import b.d.b.i;

import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;

/**
 * For the -2 source in loadTest, maps statistics data to its kanji list.
 */
final class TestListExtractor<T, R> implements a.b.d.e {
    public static final TestListExtractor INSTANCE = new TestListExtractor();

    @Override
    public Object a(Object value) {
        return getTestList((MainDefaultKanjiData) value);
    }

    public final List<Kanji> getTestList(MainDefaultKanjiData it) {
        i.b(it, "it");
        return it.getKanjis();
    }

    TestListExtractor() {
    }
}
