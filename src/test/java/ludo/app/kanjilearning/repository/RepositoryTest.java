/*
 * Builds AppRepository and KanjiRepository over the bundled kanji database and checks what they
 * read and store. setUp waits for the import that puts the bundled database in place, so every
 * test starts from it. It then gives KanjiRepository its own KanjiDatabase over the same
 * preference store. The tests cover the one-time copy and the grade, level and range queries. They
 * also cover search, stars on kanji, radicals, sentences and words, the stored main list and saved
 * preferences.
 */
package ludo.app.kanjilearning.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.data.source.stats.StatsStore;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.model.UserSetting;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.repository2.PreferencesRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer joined as the app's graph joins it, over the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * The Unicode code point of 水. getCode holds a kanji's first code point, as
     * kanjiComeByGradesAndByRange checks.
     */
    private static final int WATER = 0x6C34;

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(true);

    private Context context;
    private AppRepository appRepository;
    private KanjiRepository kanjiRepository;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreferenceStore store = new PreferenceStore(context);
        appRepository = new AppRepository(new PreferencesRepository(new KanjiDatabaseHelper(context), store), new StatsStore());
        // Blocks until the import status arrives and requires it to be true before any query runs.
        assertTrue(appRepository.observeImportStatus().blockingFirst());
        kanjiRepository = new KanjiRepository(new ludo.app.kanjilearning.repository2.KanjiRepository(new KanjiDatabase(context), store));
    }

    /**
     * Reads 水 afresh on each call, so its mark reflects the latest toggle.
     */
    private Kanji water() {
        return kanjiRepository.searchKanji("水").blockingFirst().get(0);
    }

    @Test
    public void firstRunCopiesTheBundledDatabaseOnce() {
        assertTrue(context.getDatabasePath(KanjiDatabase.NAME).exists());
        // toList().blockingGet() drains the toggle to completion before the checks.
        kanjiRepository.toggleKanjiMark(water()).toList().blockingGet();
        // A second start must not copy the asset over the user's stars.
        assertTrue(appRepository.observeImportStatus().blockingFirst());
        // Still starred, so the second import status call did not replace the file.
        assertEquals("true", water().getMarkedData());
    }

    @Test
    public void kanjiComeByGradesAndByRange() {
        // Grades 1 and 2 give 32 kanji in rising sequence-id order. Each has a word id and a code
        // equal to its character's first code point.
        List<Kanji> grades = kanjiRepository.getKanjiByGrades(new int[]{1, 2}).blockingFirst();
        assertEquals(32, grades.size());
        for (int i = 0; i < grades.size(); i++) {
            Kanji kanji = grades.get(i);
            assertTrue(kanji.getWordIdList().size() > 0 && !kanji.getWordIdList().get(0).isEmpty());
            assertEquals(kanji.getKanji().codePointAt(0), kanji.getCode());
            if (i > 0) {
                assertTrue(grades.get(i - 1).getSequenceId() < kanji.getSequenceId());
            }
        }
        // Level 1 holds 16 kanji. The range 1 to 10 includes both ends, so it yields ten kanji,
        // from id 1 to id 10.
        assertEquals(16, kanjiRepository.getKanjiByLevel(1).blockingFirst().size());
        List<Kanji> lesson = kanjiRepository.getKanjiInRange(1, 10, false).blockingFirst();
        assertEquals(10, lesson.size());
        assertEquals(1, lesson.get(0).getSequenceId());
        assertEquals(10, lesson.get(9).getSequenceId());
    }

    @Test
    public void searchMatchesMeaningReadingOrCharacter() {
        assertTrue(codes(kanjiRepository.searchKanji("water").blockingFirst()).contains(WATER));
        assertTrue(codes(kanjiRepository.searchKanji("mizu").blockingFirst()).contains(WATER));
        // A string of three kanji finds only 水 here.
        List<Kanji> byCharacter = kanjiRepository.searchKanji("水曜日").blockingFirst();
        assertEquals(1, byCharacter.size());
        assertEquals(WATER, byCharacter.get(0).getCode());
        // A quote stays part of the text and matches nothing.
        assertTrue(kanjiRepository.searchKanji("wat'er").blockingFirst().isEmpty());
    }

    @Test
    public void starsFeedTheStarredLists() {
        Kanji water = water();
        // One toggle stars 水, which is then the only starred kanji among ids 1 to 100. A second
        // toggle unstars it and empties that list.
        kanjiRepository.toggleKanjiMark(water).toList().blockingGet();
        List<Kanji> starred = kanjiRepository.getKanjiInRange(1, 100, true).blockingFirst();
        assertEquals(1, starred.size());
        assertEquals(WATER, starred.get(0).getCode());
        kanjiRepository.toggleKanjiMark(water()).toList().blockingGet();
        assertTrue(kanjiRepository.getKanjiInRange(1, 100, true).blockingFirst().isEmpty());

        List<Radical> radicals = kanjiRepository.getRadicals(false).blockingFirst();
        assertFalse(radicals.isEmpty());
        // Saving a radical stars it, so only that radical comes back from getRadicals(true).
        kanjiRepository.saveRadical(radicals.get(0)).blockingFirst();
        List<Radical> starredRadicals = kanjiRepository.getRadicals(true).blockingFirst();
        assertEquals(1, starredRadicals.size());
        assertEquals(radicals.get(0).getId(), starredRadicals.get(0).getId());

        List<Sentence> sentences = kanjiRepository.getSentencesByKanji(WATER).blockingFirst();
        assertFalse(sentences.isEmpty());
        assertTrue(sentences.get(0).getFurigana().contains("<ruby>"));
        // No sentence is saved at first, so after one save the first saved sentence is the one
        // just saved.
        assertTrue(kanjiRepository.getSentences().blockingFirst().isEmpty());
        kanjiRepository.saveSentence(sentences.get(0)).blockingFirst();
        assertEquals(sentences.get(0).getId(), kanjiRepository.getSentences().blockingFirst().get(0).getId());

        // Word ids are kept as strings and parsed here. The word's ruby starts with its own text
        // inside a ruby tag.
        int wordId = Integer.parseInt(water.getWordIdList().get(0));
        Word word = kanjiRepository.getWordById(wordId).blockingFirst();
        assertEquals(wordId, word.getId());
        assertTrue(word.getRuby().startsWith("<ruby>" + word.getWord()));
        kanjiRepository.saveWord(word).blockingFirst();
        assertEquals(wordId, kanjiRepository.getWords().blockingFirst().get(0).getId());
    }

    @Test
    public void theStoredMainListKeepsItsStars() {
        List<Kanji> twelve = kanjiRepository.getKanjiByLevel(1).blockingFirst();
        // The level-1 list is stored as the main list. Starring its first kanji then shows in the
        // stored copy read from getStatistics.
        kanjiRepository.insertKanjis(twelve).blockingFirst();
        kanjiRepository.toggleKanjiMark(twelve.get(0)).toList().blockingGet();
        List<Kanji> stored = kanjiRepository.getStatistics().blockingFirst().getKanjis();
        assertEquals(twelve.size(), stored.size());
        assertEquals("true", stored.get(0).getMarkedData());
        // An unstarred kanji's mark reads null, not "false".
        assertNull(stored.get(1).getMarkedData());
    }

    @Test
    public void preferencesReadBackWhatWasSaved() {
        // The defaults are level 1 with romaji shown.
        assertEquals(1, appRepository.getUserLevel());
        assertTrue(appRepository.getUserSetting().blockingFirst().isRomajiShown());
        appRepository.setUserLevel(3).blockingFirst();
        // UserSetting's first argument is read back as romaji shown, and its second as meaning
        // shown.
        appRepository.saveUserSetting(new UserSetting(false, true)).blockingFirst();
        appRepository.setDailyNotificationEnabled(false).blockingFirst();
        assertEquals(3, appRepository.getUserLevel());
        assertEquals(3, (int) appRepository.observeUserLevel().blockingFirst());
        assertFalse(appRepository.getUserSetting().blockingFirst().isRomajiShown());
        assertTrue(appRepository.getUserSetting().blockingFirst().isMeaningShown());
        assertFalse(appRepository.isDailyNotificationEnabled());
        assertTrue(appRepository.observeFirstLaunch().blockingFirst());
        // setFirstLaunch takes effect without waiting on a result, so the next observed value is
        // already false.
        appRepository.setFirstLaunch(false);
        assertFalse(appRepository.observeFirstLaunch().blockingFirst());
    }

    /**
     * Collects codes in list order for the contains checks.
     */
    private static List<Integer> codes(List<Kanji> kanjis) {
        List<Integer> codes = new java.util.ArrayList<>();
        for (Kanji kanji : kanjis) {
            codes.add(kanji.getCode());
        }
        return codes;
    }
}
