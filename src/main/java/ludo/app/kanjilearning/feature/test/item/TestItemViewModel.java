/*
 * Holds the observable state of one quiz question for data binding. bind stores the question,
 * copies its kanji into the title and the text of the first four choices into the answer fields,
 * and highlights the choice at the question's selected index. Each click method marks the item as
 * answered and posts an "Event_Click_Answer" event that carries whether the clicked index equals
 * the selected index. When they differ, it also shows that choice's wrong marker. bind must run
 * before any click, because clicks read the stored question.
 */
package ludo.app.kanjilearning.feature.test.item;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.QuizQuestion;

public final class TestItemViewModel extends TestItemContract.ViewModel {

  private ObservableField<String> title;

  private String firstAnswer;

  private String secondAnswer;

  private String thirdAnswer;

  private String fourthAnswer;

  private ObservableBoolean firstHighlight;

  private ObservableBoolean secondHighlight;

  private ObservableBoolean thirdHighlight;

  private ObservableBoolean fourthHighlight;

  private ObservableBoolean firstWrongVisible;

  private ObservableBoolean secondWrongVisible;

  private ObservableBoolean thirdWrongVisible;

  private ObservableBoolean fourthWrongVisible;

  /**
   * Set to true by every click and never cleared in this class, not even by a later bind.
   */
  private ObservableBoolean answerClicked;

  private int position;

  /**
   * Stays null until bind runs, and isCorrect dereferences it, so a click before binding throws
   * NullPointerException.
   */
  private QuizQuestion testEntity;

  /**
   * Clears all four highlights so that only one stays on after a rebind. The wrong markers are not
   * touched here, so they survive a rebind.
   */
  private void resetHighlights() {

    this.firstHighlight.set(false);
    this.secondHighlight.set(false);
    this.thirdHighlight.set(false);
    this.fourthHighlight.set(false);
  }

  public final ObservableField<String> getTitle() {

    return this.title;
  }

  public final String getFirstAnswer() {

    return this.firstAnswer;
  }

  public final String getSecondAnswer() {

    return this.secondAnswer;
  }

  public final String getThirdAnswer() {

    return this.thirdAnswer;
  }

  public final String getFourthAnswer() {

    return this.fourthAnswer;
  }

  public final ObservableBoolean getFirstHighlight() {

    return this.firstHighlight;
  }

  public final ObservableBoolean getSecondHighlight() {

    return this.secondHighlight;
  }

  public final ObservableBoolean getThirdHighlight() {

    return this.thirdHighlight;
  }

  public final ObservableBoolean getFourthHighlight() {

    return this.fourthHighlight;
  }

  public final ObservableBoolean getFirstWrongVisible() {

    return this.firstWrongVisible;
  }

  public final ObservableBoolean getSecondWrongVisible() {

    return this.secondWrongVisible;
  }

  public final ObservableBoolean getThirdWrongVisible() {

    return this.thirdWrongVisible;
  }

  public final ObservableBoolean getFourthWrongVisible() {

    return this.fourthWrongVisible;
  }

  public final ObservableBoolean getAnswerClicked() {

    return this.answerClicked;
  }

  public final int getPosition() {

    return this.position;
  }

  /**
   * Example: with selected index 2, clickThirdAnswer gives isCorrect(2) true and no marker, while
   * clickFirstAnswer gives false and sets firstWrongVisible.
   */
  private boolean isCorrect(int correctAnswer) {

    return correctAnswer == this.testEntity.getSelectedIndex();
  }

  /**
   * onAnswerClicked runs first, so the event is posted before the wrong marker for this choice is
   * shown.
   */
  public final void clickFirstAnswer() {

    this.onAnswerClicked(0);

    if (!this.isCorrect(0)) {

      this.firstWrongVisible.set(true);
    }
  }

  public final void clickSecondAnswer() {

    this.onAnswerClicked(1);

    if (!this.isCorrect(1)) {

      this.secondWrongVisible.set(true);
    }
  }

  public final void clickThirdAnswer() {

    this.onAnswerClicked(2);

    if (!this.isCorrect(2)) {

      this.thirdWrongVisible.set(true);
    }
  }

  public final void clickFourthAnswer() {

    this.onAnswerClicked(3);

    if (!this.isCorrect(3)) {

      this.fourthWrongVisible.set(true);
    }
  }

  /**
   * Calling this directly posts the event and sets answerClicked but shows no wrong marker. Only
   * the four click methods do that.
   */
  public final void onAnswerClicked(int position) {

    this.answerClicked.set(true);

    this.getEvents().setValue(new Event("Event_Click_Answer", this.isCorrect(position)));
  }

  @Override
  public void bind(int position, QuizQuestion testEntity) {

    this.position = position;
    this.testEntity = testEntity;

    ObservableField<String> titleField = this.title;
    String kanji = testEntity.getKanji();

    titleField.set(kanji);

    // The choices list must hold at least four entries, or get(3) throws
    // IndexOutOfBoundsException. Any choices past the fourth are ignored.
    String answer = ((QuizQuestion.QuizChoice) testEntity.getChoices().get(0)).getChoiceText();

    this.firstAnswer = answer;

    answer = ((QuizQuestion.QuizChoice) testEntity.getChoices().get(1)).getChoiceText();

    this.secondAnswer = answer;

    answer = ((QuizQuestion.QuizChoice) testEntity.getChoices().get(2)).getChoiceText();

    this.thirdAnswer = answer;

    answer = ((QuizQuestion.QuizChoice) testEntity.getChoices().get(3)).getChoiceText();

    this.fourthAnswer = answer;

    ObservableBoolean highlight;

    // Only indexes 0 to 3 reset and set a highlight. For any other value, such as -1, the method
    // returns early without resetting, so highlights left by an earlier bind stay on.
    switch (this.testEntity.getSelectedIndex()) {

      case 0:

        this.resetHighlights();

        highlight = this.firstHighlight;

        break;

      case 1:

        this.resetHighlights();

        highlight = this.secondHighlight;

        break;

      case 2:

        this.resetHighlights();

        highlight = this.thirdHighlight;

        break;

      case 3:

        this.resetHighlights();

        highlight = this.fourthHighlight;

        break;

      default:
        return;
    }

    highlight.set(true);
  }

  /**
   * All answer texts start empty and every flag starts false, so an unbound item shows no
   * highlight, no wrong marker and no clicked state.
   */
  public TestItemViewModel() {

    this.title = new ObservableField<>();

    this.firstAnswer = "";
    this.secondAnswer = "";
    this.thirdAnswer = "";
    this.fourthAnswer = "";
    this.firstHighlight = new ObservableBoolean();
    this.secondHighlight = new ObservableBoolean();
    this.thirdHighlight = new ObservableBoolean();
    this.fourthHighlight = new ObservableBoolean();
    this.firstWrongVisible = new ObservableBoolean();
    this.secondWrongVisible = new ObservableBoolean();
    this.thirdWrongVisible = new ObservableBoolean();
    this.fourthWrongVisible = new ObservableBoolean();
    this.answerClicked = new ObservableBoolean();
    // -1 marks an item that is not yet bound. Bind replaces it with the test type.
    this.position = -1;
  }
}
