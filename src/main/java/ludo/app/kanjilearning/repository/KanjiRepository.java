package ludo.app.kanjilearning.repository;

import a.b.c_2;

import b.a.h;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.repository.model.Radical;
import ludo.app.kanjilearning.repository.model.Sentence;
import ludo.app.kanjilearning.repository.model.Word;
import ludo.app.kanjilearning.repository.source.local.KanjiLocalDataSource;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

/**
 * Passes calls through to the local kanji source. Only getKanjiWithRelations applies its own
 * scheduling.
 */
public final class KanjiRepository {

    private KanjiLocalDataSource localDataSource;

    public final c_2<MainDefaultKanjiData> getStatistics() {
        return localDataSource.getDefaultKanjiData();
    }

    public final c_2<List<Kanji>> getKanjiByLevel(int level) {
        // The level is passed on as the grade.
        return localDataSource.getKanjisByGrade(level);
    }

    public final c_2<List<Kanji>> getKanjiInRange(int letterCountFrom, int letterCountTo, boolean perservedOnly) {
        // Bounds and flag are passed through unchanged.
        return localDataSource.searchKanjis(letterCountFrom, letterCountTo, perservedOnly);
    }

    public final c_2<Object> getKanjiWithRelations(Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        // Two sources in a fixed order: first the containment check for the kanji, then its
        // update.
        List<c_2> observableList = h
                .b(new c_2[]{
                        this.localDataSource.containsKanji(kanji),
                        updateKanji(kanji)
                });

        // The element type is Object because the two sources emit different types. The shared
        // scheduler transformer is applied to the result.
        return c_2
                .b(observableList)
                .a(SchedulerTransformers.Companion.schedulerTransformer());
    }

    public final c_2<Boolean> saveRadical(Radical radical) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        // Delegates to containsRadical, and the Boolean comes from that check.
        return localDataSource.containsRadical(radical);
    }

    public final c_2<Boolean> saveWord(Word word) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        // Delegates to containsWord.
        return localDataSource.containsWord(word);
    }

    public final c_2<Boolean> saveSentence(Sentence sentence) {
        Intrinsics.checkParameterIsNotNull(sentence, "sentence");
        // Delegates to containsSentence.
        return localDataSource.containsSentence(sentence);
    }

    public final c_2<List<Radical>> getRadicals(boolean noHidden) {
        return localDataSource.getRadicals(noHidden);
    }

    public final c_2<List<Kanji>> getKanjisByRadicalId(int radicalId) {
        return localDataSource.getKanjisByRadical(radicalId);
    }

    public final c_2<Kanji> updateKanji(Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        return localDataSource.updateKanji(kanji);
    }

    public final c_2<List<Kanji>> searchKanji(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        // A null keyword throws; an empty one is passed on.
        return localDataSource.searchKanjisByKeyword(keyword);
    }

    public final c_2<Word> getWordById(int id) {
        return localDataSource.getWord(id);
    }

    public final c_2<Radical> getRadicalById(int id) {
        return localDataSource.getRadical(id);
    }

    public final c_2<List<Sentence>> getSentences() {
        return localDataSource.getSentences();
    }

    public final c_2<List<Sentence>> getSentencesByKanji(int kanjiCode) {
        return localDataSource.getSentencesByKanji(kanjiCode);
    }

    public final c_2<List<Kanji>> insertKanjis(List<Kanji> kanjis) {
        // A null list throws; an empty list is passed on.
        Intrinsics.checkParameterIsNotNull(kanjis, "kanjis");
        return localDataSource.saveKanjis(kanjis);
    }

    @Inject
    public KanjiRepository(KanjiLocalDataSource mKanjiLocalDataSource) {
        super();
        // A null source throws, so localDataSource is never null afterwards.
        Intrinsics.checkParameterIsNotNull(mKanjiLocalDataSource, "mKanjiLocalDataSource");
        localDataSource = mKanjiLocalDataSource;
    }

    public final c_2<List<Kanji>> getKanjiByGrades(int[] gradeLevels) {
        // A null array throws; an empty array is passed on.
        Intrinsics.checkParameterIsNotNull(gradeLevels, "gradeLevels");
        return this.localDataSource.getKanjisByGradeLevels(gradeLevels);
    }

    public final c_2<List<Word>> getWords() {
        return localDataSource.getWords();
    }
}
