/*
 * Declares the paired view-model and presenter types for the flashcard screen, each typed by the
 * other through its base class. The view model gets the pager adapter, extra and ad manager in
 * initialize, and the presenter hands a loaded kanji list back through the view model's
 * loadKanjis.
 */
package ludo.app.kanjilearning.feature.flashcard;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.FlashcardExtra;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface FlashCardContract {

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {
        public abstract void initialize(FlashCardPagerAdapter adapter, FlashcardExtra flashcardExtra,
                                        AdManager admobManager);

        public abstract void loadKanjis(List<Kanji> kanjis);
    }

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {
        public abstract void setFlashcardExtra(FlashcardExtra flashcardExtra);

        /**
         * Takes no arguments, so which kanji to load has to come from the extra passed earlier to
         * setFlashcardExtra.
         */
        public abstract void loadKanjis();
    }
}
