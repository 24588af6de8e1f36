/*
 * Wraps the repository2 KanjiRepository for reading kanji by grade, range, keyword and mark, for
 * radicals, words and sentences, and for saving kanji and toggling marks. Most methods null-check
 * their arguments and return the source's Observable as it is. toggleKanjiMark chains two source
 * updates with concat, so the second runs only after the first completes.
 */
package ludo.app.kanjilearning.repository;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

/**
 * Passes calls through to the local kanji source. Only toggleKanjiMark applies its own
 * scheduling.
 */
public final class KanjiRepository {

    /**
     * Has the same simple name as this class, so the field type is written in full.
     */
    private ludo.app.kanjilearning.repository2.KanjiRepository localDataSource;

    public final Observable<MainDefaultKanjiData> getStatistics() {
        return localDataSource.getDefaultKanjiData();
    }

    public final Observable<List<Kanji>> getKanjiByLevel(int level) {
        return localDataSource.getKanjisByGrade(level);
    }

    /**
     * Arguments pass through by position to searchKanjis.
     */
    public final Observable<List<Kanji>> getKanjiInRange(int letterCountFrom, int letterCountTo, boolean perservedOnly) {
        return localDataSource.searchKanjis(letterCountFrom, letterCountTo, perservedOnly);
    }

    public final Observable<Object> toggleKanjiMark(Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        // Two sources in a fixed order: first the kanji's mark in the database, then in the
        // stored main kanji list.
        List<Observable<?>> observableList = CollectionsKt
                .listOf(new Observable<?>[]{
                        this.localDataSource.toggleKanjiMark(kanji),
                        updateKanji(kanji)
                });

        // Both source methods have already been called while the list was built, but concat
        // subscribes to updateKanji's Observable only after the first completes. If the first
        // errors, the second is never subscribed and the error reaches the caller. Items of both
        // types flow out, hence Observable<Object>, and the transformer wraps the whole chain so
        // both run on the schedulers it supplies.
        return Observable
                .concat(observableList)
                .compose(SchedulerTransformers.instance.schedulerTransformer());
    }

    public final Observable<Boolean> saveRadical(Radical radical) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        // Delegates to toggleRadicalMark, and the Boolean comes from that update.
        return localDataSource.toggleRadicalMark(radical);
    }

    public final Observable<Boolean> saveWord(Word word) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        // Delegates to toggleWordMark.
        return localDataSource.toggleWordMark(word);
    }

    public final Observable<Boolean> saveSentence(Sentence sentence) {
        Intrinsics.checkParameterIsNotNull(sentence, "sentence");
        // Delegates to toggleSentenceMark.
        return localDataSource.toggleSentenceMark(sentence);
    }

    public final Observable<List<Radical>> getRadicals(boolean noHidden) {
        return localDataSource.getRadicals(noHidden);
    }

    public final Observable<List<Kanji>> getMarkedKanjisByLevel(int level) {
        return localDataSource.getMarkedKanjisByLevel(level);
    }

    /**
     * Also the second step of toggleKanjiMark; called directly, it returns markKanji's Observable
     * without the scheduler transformer.
     */
    public final Observable<Kanji> updateKanji(Kanji kanji) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        return localDataSource.markKanji(kanji);
    }

    /**
     * The keyword must be non-null; the matching is done by searchKanjisByKeyword.
     */
    public final Observable<List<Kanji>> searchKanji(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        return localDataSource.searchKanjisByKeyword(keyword);
    }

    public final Observable<Word> getWordById(int id) {
        return localDataSource.getWord(id);
    }

    public final Observable<Radical> getRadicalById(int id) {
        return localDataSource.getRadical(id);
    }

    public final Observable<List<Sentence>> getSentences() {
        return localDataSource.getSentences();
    }

    public final Observable<List<Sentence>> getSentencesByKanji(int kanjiCode) {
        return localDataSource.getSentencesByKanji(kanjiCode);
    }

    /**
     * Rejects a null list before saving through saveKanjis.
     */
    public final Observable<List<Kanji>> insertKanjis(List<Kanji> kanjis) {
        Intrinsics.checkParameterIsNotNull(kanjis, "kanjis");
        return localDataSource.saveKanjis(kanjis);
    }

    /**
     * Dagger builds the repository through this constructor, and KanjiRepositoryFactory calls it
     * too.
     */
    @Inject
    public KanjiRepository(ludo.app.kanjilearning.repository2.KanjiRepository mKanjiLocalDataSource) {
        super();
        Intrinsics.checkParameterIsNotNull(mKanjiLocalDataSource, "mKanjiLocalDataSource");
        localDataSource = mKanjiLocalDataSource;
    }

    /**
     * The array goes to the source unchanged; a null array throws first.
     */
    public final Observable<List<Kanji>> getKanjiByGrades(int[] gradeLevels) {
        Intrinsics.checkParameterIsNotNull(gradeLevels, "gradeLevels");
        return this.localDataSource.getKanjisByGradeLevels(gradeLevels);
    }

    public final Observable<List<Word>> getWords() {
        return localDataSource.getWords();
    }
}
