/*
 * Pairs the presenter and view model base types for the kanji detail dialogs, each generic on the
 * other.
 */
package ludo.app.kanjilearning.feature.kanjidetail.dialog;

import java.util.List;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;

public final class BaseKanjiDetailDialogContract {

    public static abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        /**
         * KanjiDetailDialogPresenter looks up each radical code of the kanji, filters the results
         * and answers through showRadicals and setLoaded.
         */
        public abstract void loadRadicals(final Kanji kanji);

    }

    public static abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {

        public abstract void showRadicals(final List<Radical> radicals);

        public abstract void showKanjiAt(final Kanji kanji, final int dialogType);
    }
}
