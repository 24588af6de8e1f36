/*
 * Chooses the row layout for the test result list. Position 0 gets the correct-answers header, the
 * position given to setWrongHeaderPosition gets the wrong-answers header, and every other row uses
 * the lesson item layout.
 */
package ludo.app.kanjilearning.feature.test.result;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel;
import ludo.app.kanjilearning.utils.DualBindingAdapter;

public final class TestResultAdapter extends DualBindingAdapter<Kanji, LessonViewModel, TestResultViewModel> {

  /**
   * Defaults to 0 until set. Position 0 is checked first, so in that case only the correct header
   * appears. TestResultViewModel sets it to the correct count plus one; for example, 3 correct
   * answers give 4.
   */
  private int wrongHeaderPosition;

  public final void setWrongHeaderPosition(int position) {

    this.wrongHeaderPosition = position;
  }

  @Override
  public int getLayoutId(int position) {

    if (position == 0) {

      return R.layout.item_test_result_header_correct;

    } else if (position == this.wrongHeaderPosition) {

      return R.layout.item_test_result_header_wrong;

    } else {

      return R.layout.item_lesson;
    }
  }
}
