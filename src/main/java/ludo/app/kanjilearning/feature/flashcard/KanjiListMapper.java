/*
 * Maps statistics data to its kanji list, so the statistics source fits the same List<Kanji>
 * stream as the other loading branches. It keeps no state, so one shared INSTANCE is reused, and a
 * null input throws before getKanjis is called.
 */
package ludo.app.kanjilearning.feature.flashcard;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;

final class KanjiListMapper<T, R> implements Function<MainDefaultKanjiData, List<Kanji>> {
    public static final KanjiListMapper INSTANCE = new KanjiListMapper();

    @Override
    public final List<Kanji> apply(MainDefaultKanjiData it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getKanjis();
    }
}
