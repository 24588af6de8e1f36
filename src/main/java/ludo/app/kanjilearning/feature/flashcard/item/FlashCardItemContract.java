/*
 * Declares the paired presenter and view model base types for a flash card item, each typed
 * against the other through the BasePresenter and BaseViewModel generics.
 */
package ludo.app.kanjilearning.feature.flashcard.item;

import io.reactivex.functions.Action;
import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;

public interface FlashCardItemContract {

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        /**
         * FlashCardItemPresenterImpl runs actionDone only after the repository toggle completes.
         */
        public abstract void updateKanji(Kanji kanji, Action actionDone);

    }

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {


        public abstract void signalRefresh();

        public abstract void loadFlipAnimators();
    }

}
