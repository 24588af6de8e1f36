package ludo.app.kanjilearning.feature.flashcard;

import a.b.d.e;

import b.d.b.i;

import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;

/**
 * Unwraps the statistics result to its kanji list; used for the -2 source.
 */
final class KanjiListMapper<T, R> implements e<MainDefaultKanjiData, List<Kanji>> {
    public static final KanjiListMapper INSTANCE = new KanjiListMapper();

    @Override
    public final List<Kanji> a(MainDefaultKanjiData it) {
        i.b(it, "it");
        return it.getKanjis();
    }
}
