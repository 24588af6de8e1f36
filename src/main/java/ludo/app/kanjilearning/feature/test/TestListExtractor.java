/*
 * Stateless Function, shared through INSTANCE, that maps a MainDefaultKanjiData to its kanji list.
 * TestPresenter uses it to turn the statistics stream into a list stream. apply casts its
 * argument, and getTestList rejects null.
 */
package ludo.app.kanjilearning.feature.test;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;

final class TestListExtractor<T, R> implements Function {
    public static final TestListExtractor INSTANCE = new TestListExtractor();

    @Override
    public Object apply(Object value) {
        return getTestList((MainDefaultKanjiData) value);
    }

    public final List<Kanji> getTestList(MainDefaultKanjiData it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getKanjis();
    }

    TestListExtractor() {
    }
}
