/*
 * Checks the first launch and the table that maps levels to grades. The launch test starts the app
 * through StartApp and then compares three sources that must agree: the main grid, the kanji saved
 * under the "MainDefaultKanjiData" preference, and the grade 1 to 6 kanji read from the database.
 * The second test fixes the grade range of each level.
 */
package ludo.app.kanjilearning.feature.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ludo.app.kanjilearning.MainApplication;
import ludo.app.kanjilearning.StartApp;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    @Test
    public void launcherOpensMainWithTwelveKanjiOfTheLevel() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Activity main = StartApp.launch();
        assertTrue(main instanceof MainActivity);
        // The database file must exist under KanjiDatabase.NAME, since the queries below read from
        // it.
        assertTrue(app.getDatabasePath(KanjiDatabase.NAME).exists());
        RecyclerView grid = Views.first(main.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(12, grid.getAdapter().getItemCount());
        // The twelve kanji are read back from the preference rather than from the adapter, so the
        // test checks what was stored.
        List<Kanji> twelve = new PreferenceStore(app).getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis();
        Set<Integer> beginner = new HashSet<>();
        for (Kanji kanji : new KanjiDatabase(app).getKanjiByGradeLevels(new int[]{1, 2, 3, 4, 5, 6})) {
            beginner.add(kanji.getCode());
        }
        // The set has size 12 only if no two saved entries are equal under Kanji's own equality,
        // so a repeated pick fails here.
        assertEquals(12, new HashSet<>(twelve).size());
        for (Kanji kanji : twelve) {
            assertTrue(beginner.contains(kanji.getCode()));
        }
    }

    @Test
    public void eachLevelCoversItsGrades() {
        // Level 1 spans grades 1 to 6, level 2 spans grades 7 to 9 and level 3 only grade 10. An
        // unknown level such as 0 gives null, not an empty array.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6}, LevelGrades.INSTANCE.gradesForLevel(1));
        assertArrayEquals(new int[]{7, 8, 9}, LevelGrades.INSTANCE.gradesForLevel(2));
        assertArrayEquals(new int[]{10}, LevelGrades.INSTANCE.gradesForLevel(3));
        assertNull(LevelGrades.INSTANCE.gradesForLevel(0));
    }
}
