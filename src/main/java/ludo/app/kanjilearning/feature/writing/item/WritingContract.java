/*
 * Pairs the writing presenter and view model types so each refers to the other; the
 * package-private constructors keep subclasses within this package, and bind loads one Kanji into
 * the view model.
 */
package ludo.app.kanjilearning.feature.writing.item;

import ludo.app.kanjilearning.feature.writing.base.BasePresenter;
import ludo.app.kanjilearning.feature.writing.base.BaseObservableViewModel;
import ludo.app.kanjilearning.model.Kanji;

public interface WritingContract {
  abstract class Presenter extends BasePresenter<ViewModel> {
    Presenter() {}
  }

  abstract class ViewModel extends BaseObservableViewModel<Presenter> {
    ViewModel(Presenter presenter) {
      super(presenter);
    }

    abstract void bind(Kanji writingEntity);
  }
}
