/*
 * Checks which kanji writing practice loads for each kind of start bundle made by
 * WritingActivity's factory methods. picked runs a bundle through a fresh WritingInteractorImpl
 * and collects what its presenter is shown. The test first waits for the database import. It then
 * updates two grade-10 kanji through updateKanjiTranslation, and these are the ones the starred
 * picks must return. It also stores four kanji as the main list, so each bundle kind has a known
 * answer.
 */
package ludo.app.kanjilearning.feature.writing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.data.source.stats.StatsStore;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.KanjiSet;
import ludo.app.kanjilearning.model.WritingData;
import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.repository2.PreferencesRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The set of kanji each way of opening writing practice picks. */
@RunWith(RobolectricTestRunner.class)
public class WritingSetsTest {
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(true);

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = new PreferenceStore(context);
    private final KanjiDatabase database = new KanjiDatabase(context);
    /**
     * Wraps the same database and store the test writes through, so changes made on database are
     * seen by the interactor's reads.
     */
    private final KanjiRepository repository = new KanjiRepository(new ludo.app.kanjilearning.repository2.KanjiRepository(database, store));

    private List<Integer> picked(Bundle arguments) {
        WritingInteractorImpl interactor = new WritingInteractorImpl(repository);
        List<Integer> codes = new ArrayList<>();
        // The presenter is built around the interactor and not kept. picked returns codes right
        // after loadKanji, so the kanji must reach showKanjiSet before loadKanji returns.
        new WritingContract.WritingPresenter(interactor) {
            @Override
            void showKanjiSet(KanjiSet kanjiSet) {
                codes.addAll(codes(kanjiSet.getKanjis()));
            }

            @Override
            void onBackPressed() {
            }
        };
        interactor.parseArguments(arguments);
        interactor.loadKanji();
        return codes;
    }

    /**
     * Keeps list order, so the assertions also check the order in which kanji are picked.
     */
    private static List<Integer> codes(List<Kanji> kanjis) {
        List<Integer> codes = new ArrayList<>();
        for (Kanji kanji : kanjis) {
            codes.add(kanji.getCode());
        }
        return codes;
    }

    @Test
    public void aRangeItsStarredOnesALevelsStarredOnesTheStoredTwelveOrOneKanji() {
        // Waits for the bundled database to be in place before grade 10 is read.
        new AppRepository(new PreferencesRepository(new KanjiDatabaseHelper(context), store), new StatsStore()).observeImportStatus().blockingFirst();
        // Grade 10 holds sequence ids 145 to 156.
        List<Kanji> grade = database.getKanjiByGrade(10);
        database.updateKanjiTranslation(grade.get(1));
        database.updateKanjiTranslation(grade.get(9));
        // Ids 145 to 148, both ends included, give the first four of grade 10. With starred set,
        // only id 146 of the two updated kanji remains, as id 154 lies outside the range.
        assertEquals(codes(grade.subList(0, 4)), picked(WritingActivity.createWritingBundle(new WritingData(145, 148, false))));
        assertEquals(codes(grade.subList(1, 2)), picked(WritingActivity.createWritingBundle(new WritingData(145, 148, true))));
        // A start of -1 picks by level, here 2, whose starred ones are the two updated kanji.
        assertEquals(Arrays.asList(grade.get(1).getCode(), grade.get(9).getCode()), picked(WritingActivity.createWritingBundle(new WritingData(-1, 2, true))));
        repository.insertKanjis(grade.subList(4, 8)).blockingFirst();
        // A start of -2 picks the list just stored by insertKanjis.
        assertEquals(codes(grade.subList(4, 8)), picked(WritingActivity.createWritingBundle(new WritingData(-2, -1, false))));
        // A single-kanji bundle picks only that kanji.
        assertEquals(codes(grade.subList(5, 6)), picked(WritingActivity.createKanjiBundle(grade.get(5))));
    }
}
