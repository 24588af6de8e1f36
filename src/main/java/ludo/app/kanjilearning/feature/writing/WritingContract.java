/*
 * Defines the writing screen's two roles as abstract classes. The interactor parses launch
 * arguments and loads kanji; the presenter receives the resulting set and handles back presses.
 * Their constructors are package-private, so subclasses can only be declared in this package.
 */
package ludo.app.kanjilearning.feature.writing;

import android.os.Bundle;

import ludo.app.kanjilearning.feature.writing.base.BasePresenter;
import ludo.app.kanjilearning.feature.writing.base.BaseObservableViewModel;
import ludo.app.kanjilearning.model.KanjiSet;

public interface WritingContract {
    abstract class WritingInteractor extends BasePresenter<WritingPresenter> {
        WritingInteractor() {
        }

        /**
         * Must be called before loadKanji, which reads the state this method stores.
         */
        abstract public void parseArguments(Bundle arguments);
        abstract public void loadKanji();
    }

    /**
     * The presenter holds the interactor through BaseObservableViewModel. Its getters are what the
     * layout binds to.
     */
    abstract class WritingPresenter extends BaseObservableViewModel<WritingInteractor> {

        WritingPresenter(WritingInteractor interactor) {
            super(interactor);
        }

        abstract void showKanjiSet(KanjiSet kanjiSet);

        abstract void onBackPressed();

    }
}
