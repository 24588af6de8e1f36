/*
 * setTestData copies the given quiz's questions and shuffled kanji into the adapter's own Quiz,
 * then notifies the pager, so the page count and pages follow the new questions. The mark methods
 * and the correct and wrong list getters all work on that same Quiz. Answers recorded by page
 * position can therefore be read back from the adapter.
 */
package ludo.app.kanjilearning.feature.test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.feature.test.item.TestItemFragment;
import ludo.app.kanjilearning.model.Quiz;
import ludo.app.kanjilearning.model.QuizQuestion;
import ludo.app.kanjilearning.model.TestExtra;

/**
 * Adapter over a single Quiz it owns. getCount() returns the question count, and getItem(position)
 * builds a TestItemFragment for that question.
 */
public final class TestPagerAdapter extends FragmentStatePagerAdapter {

    private Quiz testData;
    public TestExtra testExtra;

    @Override
    public int getCount() {
        return this.testData.getQuestionCount();
    }

    public TestItemFragment getTestItem(int position) {
        TestItemFragment.Companion companion = TestItemFragment.Companion;
        // The test type is read when each page is built, so a new testExtra only affects pages
        // created after it is set.
        int testType = this.testExtra.getTestType();
        // testExtra must be set before the first page is built. position indexes getQuestions
        // directly, so it must be within that list.
        Object item = this.testData.getQuestions().get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mTestData.testList[position]");
        QuizQuestion question = (QuizQuestion) item;
        return companion.newInstance(testType, question);
    }

    public final void setTestData(Quiz testData) {
        Intrinsics.checkParameterIsNotNull(testData, "testData");
        // The argument itself is not stored. Its questions and shuffled kanji are loaded into the
        // adapter's own Quiz, so later marks land on the object the pages read from.
        this.testData.loadQuestions(testData.getQuestions(), testData.getShuffledKanji());
        // This makes the pager call getCount again and rebuild its pages. Without it the pager
        // keeps the old page count.
        this.notifyDataSetChanged();
    }

    public final Object getWrongList() {
        Object wrongList = this.testData.getWrongAnswers();
        Intrinsics.checkExpressionValueIsNotNull(wrongList, "mTestData.wrongList");
        return wrongList;
    }

    public final Object getCorrectList() {
        Object correctList = this.testData.getCorrectAnswers();
        Intrinsics.checkExpressionValueIsNotNull(correctList, "mTestData.correctList");
        return correctList;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.getTestItem(position);
    }

    public final void markCorrect(int position) {
        // position is passed on unchanged, so it must be the same page index getItem was given.
        this.testData.markCorrect(position);
    }

    public final void markWrong(int position) {
        this.testData.markWrong(position);
    }

    public final void setTestExtra(TestExtra testExtra) {
        Intrinsics.checkParameterIsNotNull(testExtra, "<set-?>");
        this.testExtra = testExtra;
    }

    public TestPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // The adapter starts with its own Quiz, so getCount and the mark methods have an object to
        // work on before setTestData runs.
        this.testData = new Quiz();
    }
}
