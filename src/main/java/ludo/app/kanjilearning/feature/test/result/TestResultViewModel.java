/*
 * Prepares the test result counts and list for binding. bind connects the adapter to the lesson
 * view model and to this view model, and stores the correct and wrong counts as strings. It then
 * gives the adapter a list of a placeholder, the correct kanji, a second placeholder and the wrong
 * kanji, so the two header rows line up with the placeholders.
 */
package ludo.app.kanjilearning.feature.test.result;

import java.util.ArrayList;
import java.util.List;

import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.TestResult;
import ludo.app.kanjilearning.feature.learning.lesson.LessonContract;
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel;

public final class TestResultViewModel extends TestResultContract.ViewModel {

  public String correctAmount;
  public String wrongAmount;

  public TestResultAdapter adapter;

  @Override
  public void bind(TestResultAdapter adapter, TestResult testResult, LessonContract.ViewModel lessonViewModel) {

    this.adapter = adapter;
    // The cast requires the injected lesson view model to be a LessonViewModel; any other
    // implementation throws ClassCastException.
    this.adapter.setFirstVariable((LessonViewModel) lessonViewModel);
    this.adapter.setSecondVariable(this);

    int correct = testResult.getCorrectAnswers().size(), wrong = testResult.getWrongAnswers().size();

    this.correctAmount = String.valueOf(correct);
    this.wrongAmount = String.valueOf(wrong);

    List<Kanji> items = new ArrayList<>();

    // add empty item, so first header is placed at correct position
    items.add(new Kanji());

    items.addAll(testResult.getCorrectAnswers());

    // add empty item, so second header is placed at correct position
    items.add(new Kanji());

    items.addAll(testResult.getWrongAnswers());

    // Example: 3 correct and 2 wrong give 7 items, with placeholders at 0 and 4, so the wrong
    // header is at 3 + 1 = 4. The position is set before setItems so it is in place when the new
    // items are handed over.
    this.adapter.setWrongHeaderPosition(correct + 1);
    this.adapter.setItems(items);
  }

  public final TestResultAdapter getAdapter() {

    return adapter;
  }

  public final String getCorrectAmount() {

    return correctAmount;
  }

  public final String getWrongAmount() {

    return wrongAmount;
  }
}
