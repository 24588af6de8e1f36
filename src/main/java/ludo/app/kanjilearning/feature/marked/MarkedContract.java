/*
 * Declares an abstract view model and an abstract interactor as a pair, each naming the other as
 * its partner type through BaseViewModel and BasePresenter. The view model receives the tab
 * adapter and ad manager in setup, and the interactor supplies the user level.
 */
package ludo.app.kanjilearning.feature.marked;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public interface MarkedContract {

    abstract class ViewModel extends BaseViewModel<ViewModel, MarkedInteractor> {
        public abstract void setup(FragmentTabsAdapter tabAdapter, AdManager admobManager);
    }

    abstract class MarkedInteractor extends BasePresenter<MarkedInteractor, MarkedContract.ViewModel> {
        public abstract int getUserLevel();
    }
}
