/*
 * Runs TestActivity under Robolectric, started either through Main's practice sheet or directly
 * with an intent that carries TestExtra arguments. Helpers find the question page on screen among
 * the fragments and pick the right or a wrong choice by comparing texts with answers read from
 * storage. They also flatten the result list into strings. Each test first calls hardMain, so the
 * stored level and Main's kanji set are fixed before the activity reads them.
 */
package ludo.app.kanjilearning.feature.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.TrampolineSchedulers;
import ludo.app.kanjilearning.Views;
import ludo.app.kanjilearning.database.KanjiDatabase;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailActivity;
import ludo.app.kanjilearning.feature.test.item.TestItemFragment;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.model.TestExtra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    @Rule
    public final TrampolineSchedulers schedulers = new TrampolineSchedulers(false);

    /**
     * The same store the app writes to; tests seed preferences through it and read RateData back.
     */
    private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

    @Test
    public void kanjiToMeaningFromMainCountsEachAnswerAndListsThemInTheResult() throws Exception {
        Activity main = Practice.hardMain();
        Map<String, String> meaningOf = new HashMap<>();
        // Answers come from Main's stored kanji list, keyed by glyph, so choice can tell the right
        // meaning from the others.
        for (Kanji kanji : store.getPreference("MainDefaultKanjiData", MainDefaultKanjiData.class).getKanjis()) {
            meaningOf.put(kanji.getKanji(), kanji.getMeaning());
        }
        TestActivity test = start(Practice.open(main, "Multiple choice", "Kanji to meaning"));
        View root = test.getWindow().getDecorView();
        // Once start has idled, the loading bar must be gone and the questions on screen.
        assertFalse(Views.first(root, ProgressBar.class).isShown());
        ViewGroup amount = test.findViewById(R.id.layout_question_amount);
        // The score pair is the second child of the "Score" label's parent: the right count at
        // index 0, the wrong count at index 1.
        ViewGroup score = (ViewGroup) ((ViewGroup) Views.withText(root, "Score").getParent()).getChildAt(1);
        List<String> right = new ArrayList<>();
        List<String> wrong = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (int q = 0; q < 12; q++) {
            // The counter reads current / total from children 0 and 2 of the amount layout; for
            // example, the third question shows "3 / 12".
            assertEquals(q + 1 + " / 12", text(amount, 0) + " / " + text(amount, 2));
            List<TextView> page = page(test);
            String kanji = page.get(0).getText().toString();
            TextView answer = choice(page, meaningOf.get(kanji), true);
            TextView other = choice(page, meaningOf.get(kanji), false);
            // Even questions are answered right and odd ones wrong, giving six of each over the
            // twelve.
            Practice.tap(q % 2 == 0 ? answer : other);
            (q % 2 == 0 ? right : wrong).add(kanji + " " + meaningOf.get(kanji));
            // After a tap the right choice always turns blue. The other choice stays white when
            // the answer was right and turns orange when it was the one tapped.
            assertEquals(color(test, R.color.colorBlue), ((ColorDrawable) answer.getBackground()).getColor());
            assertEquals(color(test, q % 2 == 0 ? android.R.color.white : R.color.colorOrange_2), ((ColorDrawable) other.getBackground()).getColor());
            // Once a question is answered, none of its four choices accepts clicks.
            for (TextView choice : page.subList(1, 5)) {
                assertFalse(choice.isClickable());
            }
            assertEquals(right.size() + " " + wrong.size(), text(score, 0) + " " + text(score, 1));
            // On the last question the button reads "Complete" instead of "Next" and leads to the
            // result.
            Practice.tap(root, q == 11 ? "Complete" : "Next");
        }
        expected.add("Correct 6");
        expected.addAll(right);
        expected.add("Wrong 6");
        expected.addAll(wrong);
        // The result rows are a "Correct 6" header, the right answers in order as "kanji meaning",
        // then "Wrong 6" and the wrong ones.
        assertEquals(expected, rows(result(test)));
        // Finishing a test sets the visited flag in the stored RateData.
        assertTrue(store.getPreference("RateData", RateData.class).toString().contains("isTestVisited=true"));
    }

    @Test
    public void meaningToKanjiOnTheStarredKanjiOfALevelLeavesTheRateStateOnceItsDialogWasShown() throws Exception {
        Practice.hardMain();
        KanjiDatabase database = new KanjiDatabase(RuntimeEnvironment.getApplication());
        Map<String, String> kanjiOf = new HashMap<>();
        // The first four grade-10 kanji go through updateKanjiTranslation, and the test then
        // expects exactly four questions. They are keyed by meaning because type 2 shows meanings.
        for (Kanji kanji : database.getKanjiByGrade(10).subList(0, 4)) {
            database.updateKanjiTranslation(kanji);
            kanjiOf.put(kanji.getMeaning(), kanji.getKanji());
        }
        // With this flag set, running a test must leave RateData as this snapshot has it.
        store.setPreference("IsRateDialogShowed", true);
        String before = String.valueOf(store.getPreference("RateData", RateData.class));
        // What the advanced tab of Marked kanji sends: its starred kanji.
        TestActivity test = start(new TestExtra(2, -1, 2, true));
        // The total in child 2 of the amount layout equals the four kanji passed to
        // updateKanjiTranslation.
        assertEquals("4", text(test.findViewById(R.id.layout_question_amount), 2));
        List<TextView> page = page(test);
        TextView answer = choice(page, kanjiOf.get(page.get(0).getText().toString()), true);
        // In meaning-to-kanji, the right choice is a single kanji character.
        assertEquals(1, answer.getText().length());
        assertEquals(before, String.valueOf(store.getPreference("RateData", RateData.class)));
    }

    @Test
    public void aResultRowOpensKanjiDetailAndItsStarFlipsTheMark() throws Exception {
        Practice.hardMain();
        // A lesson's range: the first four kanji of grade 10.
        TestActivity test = start(new TestExtra(1, 145, 148, false));
        // Each question is answered by tapping its first choice, so how many are right depends on
        // the shuffle; the row search below allows for that.
        for (int q = 0; q < 4; q++) {
            Practice.tap(page(test).get(1));
            Practice.tap(test.getWindow().getDecorView(), q == 3 ? "Complete" : "Next");
        }
        RecyclerView list = result(test);
        View row = null;
        // Header rows have no ImageView and kanji rows do. The search starts past position 0 and
        // stops at the first row that has one.
        for (int i = 1; row == null; i++) {
            // The first kanji row: after the "Correct" header, and after "Wrong" too if none was right.
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            row = Views.first(item, ImageView.class) != null ? item : null;
        }
        String kanji = Views.first(row, TextView.class).getText().toString();
        // The row's LinearLayout takes the click that opens the detail screen, which receives the
        // kanji under "Kanji_Data" inside the "ExtrasArguments" bundle.
        Practice.tap(Views.first(row, LinearLayout.class));
        Intent detail = shadowOf(test).getNextStartedActivity();
        assertEquals(KanjiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(kanji, ((Kanji) detail.getBundleExtra("ExtrasArguments").getParcelable("Kanji_Data")).getKanji());
        ImageView star = Views.first(row, ImageView.class);
        Practice.tap(star);
        // After the star tap, this kanji is the first marked one at level 2, and the star shows
        // the filled drawable.
        assertEquals(kanji, new KanjiDatabase(test).getMarkedKanjiByLevel(2).get(0).getKanji());
        assertEquals(R.drawable.ic_star_filled_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void upAndBackLeave() throws Exception {
        Practice.hardMain();
        TestActivity test = start(new TestExtra(1, 145, 148, false));
        // The first ImageButton in the window is taken as the up arrow; both it and back must
        // finish the activity.
        Practice.tap(Views.first(test.getWindow().getDecorView(), ImageButton.class));
        assertTrue(test.isFinishing());
        test = start(new TestExtra(1, 145, 148, false));
        test.onBackPressed();
        assertTrue(test.isFinishing());
    }

    /**
     * Builds the intent the app itself would send, with TestActivity's own argument bundle under
     * "ExtrasArguments".
     */
    private static TestActivity start(TestExtra extra) {
        return start(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("ExtrasArguments", TestActivity.Companion.createArguments(extra)));
    }

    private static TestActivity start(Intent intent) {
        // setup takes the activity through create, start and resume; idle then lets posted loading
        // finish.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        Practice.idle();
        return test;
    }

    /** The question's title, then its four choices, on the page shown. */
    private static List<TextView> page(TestActivity test) {
        List<TextView> shown = new ArrayList<>();
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive, so the user-visible hint picks the page on
            // screen and isShown drops its hidden views.
            if (fragment instanceof TestItemFragment && fragment.getUserVisibleHint()) {
                for (TextView view : Views.all(fragment.getView(), TextView.class)) {
                    if (view.isShown()) {
                        shown.add(view);
                    }
                }
            }
        }
        // Exactly five views are shown: the title plus four choices.
        assertEquals(5, shown.size());
        return shown;
    }

    /** The one choice showing the right answer, or another; the four choices differ. */
    private static TextView choice(List<TextView> page, String answer, boolean right) {
        Set<String> texts = new HashSet<>();
        List<TextView> found = new ArrayList<>();
        for (TextView choice : page.subList(1, 5)) {
            texts.add(choice.getText().toString());
            // Keeps the choices that match the answer when right is true and the others when it is
            // false. Four distinct texts and a count of 1 or 3 mean one right choice and three
            // wrong ones.
            if (answer.contentEquals(choice.getText()) == right) {
                found.add(choice);
            }
        }
        assertEquals(4, texts.size());
        assertEquals(right ? 1 : 3, found.size());
        return found.get(0);
    }

    private static RecyclerView result(TestActivity test) {
        // The result fragment sits in the test container; finding one there means the test has
        // finished.
        Fragment result = test.getSupportFragmentManager().findFragmentById(R.id.layout_test_container);
        assertNotNull(result);
        return Views.first(result.getView(), RecyclerView.class);
    }

    /** Each row's texts, joined. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls first so the holder at i is bound, since findViewHolderForAdapterPosition
            // finds no holder for a row that is not laid out.
            list.scrollToPosition(i);
            Practice.idle();
            StringBuilder row = new StringBuilder();
            for (TextView view : Views.all(list.findViewHolderForAdapterPosition(i).itemView, TextView.class)) {
                // Joins the row's texts with single spaces, for example "Correct 6".
                row.append(row.length() > 0 ? " " : "").append(view.getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static String text(ViewGroup group, int index) {
        return ((TextView) group.getChildAt(index)).getText().toString();
    }

    /**
     * Resolves a color resource to the int that ColorDrawable.getColor returns.
     */
    private static int color(Activity activity, int id) {
        return ContextCompat.getColor(activity, id);
    }
}
