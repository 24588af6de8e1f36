/*
 * Pairs the base types for the kanji detail view model and presenter, each typed on the other, and
 * fixes the calls between them.
 */
package ludo.app.kanjilearning.feature.kanjidetail;

import io.reactivex.functions.Action;
import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface KanjiDetailContract {

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {

        /**
         * KanjiDetailViewModel keeps both arguments. The flag decides whether a saved kanji goes
         * to updateRadical or to updateKanji, and the ad manager backs subscribeToAds.
         */
        public abstract void initialize(final boolean isFromRadical,
                                        final AdManager admobManager);
    }

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        public abstract void updateKanji(Kanji kanji, Action actionDone);

        public abstract void updateRadical(final Radical radical, final Action actionDone);

    }
}
