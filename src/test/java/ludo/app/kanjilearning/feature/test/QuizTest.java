/*
 * Checks Quiz against synthetic kanji whose glyph is built from the code point and whose meaning
 * is "meaning " plus the decimal code, so every text is unique and predictable. One test asserts
 * the shape of each question for type 1 (kanji prompt, meaning answer) and type 2 (the reverse).
 * The other feeds three answers through TestViewModel into TestPagerAdapter and checks the lists
 * and count texts they fill.
 */
package ludo.app.kanjilearning.feature.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.KanjiData;
import ludo.app.kanjilearning.model.Quiz;
import ludo.app.kanjilearning.model.QuizQuestion;
import ludo.app.kanjilearning.model.TestExtra;

import org.junit.Test;

/** The rules a test rests on: how its questions are built and where its answers are counted. */
public class QuizTest {

    /**
     * Consecutive code points starting at from. For example, kanji(0x5000, 2) gives codes 0x5000
     * and 0x5001, and the first has the meaning "meaning 20480".
     */
    private static List<Kanji> kanji(int from, int count) {
        List<Kanji> list = new ArrayList<>();
        for (int code = from; code < from + count; code++) {
            Kanji kanji = new Kanji();
            kanji.setCode(code);
            kanji.setKanji(new String(Character.toChars(code)));
            kanji.setMeaning("meaning " + code);
            list.add(kanji);
        }
        return list;
    }

    private static Quiz quiz(int type) {
        Quiz quiz = new Quiz();
        // The wrong choices' level holds two of the test kanji, which must never be offered wrongly.
        List<Kanji> level = kanji(0x4E00, 6);
        level.addAll(kanji(0x5000, 2));
        // Five test kanji (0x5000 to 0x5004) against a level of eight. Leaving out the two that
        // are shared leaves six candidates, enough for three distinct wrong choices.
        quiz.generateQuestions(new TestExtra(type, 0, 0, false), new KanjiData(kanji(0x5000, 5), level));
        return quiz;
    }

    @Test
    public void eachQuestionHasOneRightAndThreeDistinctWrongChoices() {
        for (int type = 1; type <= 2; type++) {
            Quiz quiz = quiz(type);
            assertEquals(5, quiz.getQuestionCount());
            // Questions follow the shuffled order, so question i is asked about asked.get(i).
            List<Kanji> asked = (List<Kanji>) quiz.getShuffledKanji();
            Set<String> answers = new HashSet<>();
            for (Kanji kanji : asked) {
                answers.add(type == 1 ? kanji.getMeaning() : kanji.getKanji());
            }
            for (int i = 0; i < 5; i++) {
                Kanji kanji = asked.get(i);
                QuizQuestion question = quiz.getQuestions().get(i);
                String prompt = type == 1 ? kanji.getKanji() : kanji.getMeaning();
                String answer = type == 1 ? kanji.getMeaning() : kanji.getKanji();
                assertEquals(prompt, question.getKanji());
                Set<String> wrong = new HashSet<>();
                for (int c = 0; c < 4; c++) {
                    String text = question.getChoices().get(c).getChoiceText();
                    // getSelectedIndex marks the slot of the right choice among the four.
                    if (c == question.getSelectedIndex()) {
                        assertEquals(answer, text);
                    } else {
                        wrong.add(text);
                        // A wrong choice must match no test kanji's answer, which catches the two
                        // shared level kanji being offered.
                        assertFalse(answers.contains(text));
                    }
                }
                // The three wrong texts must also differ from each other.
                assertEquals(3, wrong.size());
            }
        }
    }

    @Test
    public void rightAnswersGoToTheCorrectListAndWrongOnesToTheWrongList() {
        TestViewModel viewModel = new TestViewModel();
        TestPagerAdapter adapter = new TestPagerAdapter(null);
        Quiz quiz = quiz(1);
        adapter.setTestData(quiz);
        // The view model reaches the quiz data through this field, and answer applies to the
        // current question index, which starts at 0.
        viewModel.adapter = adapter;
        viewModel.answer(true);
        viewModel.getQuestionIndex().set(1);
        viewModel.answer(false);
        viewModel.getQuestionIndex().set(2);
        viewModel.answer(false);
        List<Kanji> asked = (List<Kanji>) quiz.getShuffledKanji();
        // Question 0 was answered right and questions 1 and 2 wrong, so the shuffled order splits
        // one to the correct list and two to the wrong list, and the count texts read "1" and "2".
        assertEquals(asked.subList(0, 1), adapter.getCorrectList());
        assertEquals(asked.subList(1, 3), adapter.getWrongList());
        assertEquals("1 2", viewModel.getCorrectCountText().get() + " " + viewModel.getWrongCountText().get());
    }
}
