package ludo.app.kanjilearning.feature.test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.t;

import b.d.b.i;

import ludo.app.kanjilearning.feature.test.item.TestItemFragment;
import ludo.app.kanjilearning.model.Quiz;
import ludo.app.kanjilearning.model.QuizQuestion;
import ludo.app.kanjilearning.model.TestExtra;

/**
 * Adapter over a single Quiz it owns. b() returns the question count, and a(position) builds a
 * TestItemFragment for that question.
 */
public final class TestPagerAdapter extends t {

    private Quiz testData;
    public TestExtra testExtra;

    @Override
    public int b() {
        return this.testData.getQuestionCount();
    }

    public TestItemFragment getTestItem(int position) {
        TestItemFragment.Companion companion = TestItemFragment.Companion;
        int testType = this.testExtra.getTestType();
        // testExtra must be set before the first page is built. position indexes getTestList
        // directly, so it must be within that list.
        Object item = this.testData.getTestList().get(position);
        i.a(item, "mTestData.testList[position]");
        QuizQuestion question = (QuizQuestion) item;
        return companion.newInstance(testType, question);
    }

    public final void setTestData(Quiz testData) {
        i.b(testData, "testData");
        // The passed quiz is not stored. Its test list and shuffled kanji are loaded into the
        // adapter's own Quiz, which was created in the constructor.
        this.testData.loadQuestions(testData.getTestList(), testData.getShuffledKanji());
        this.c();
    }

    public final Object getWrongList() {
        Object wrongList = this.testData.getWrongList();
        i.a(wrongList, "mTestData.wrongList");
        return wrongList;
    }

    public final Object getCorrectList() {
        Object correctList = this.testData.getCorrectList();
        i.a(correctList, "mTestData.correctList");
        return correctList;
    }

    @Override
    public Fragment a(int position) {
        return (Fragment) this.getTestItem(position);
    }

    /**
     * Positions are passed unchanged to the held Quiz. The same applies to markWrong.
     */
    public final void markCorrect(int position) {
        this.testData.markCorrect(position);
    }

    public final void markWrong(int position) {
        this.testData.markWrong(position);
    }

    public final void setTestExtra(TestExtra testExtra) {
        i.b(testExtra, "<set-?>");
        this.testExtra = testExtra;
    }

    public TestPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.testData = new Quiz();
    }
}
