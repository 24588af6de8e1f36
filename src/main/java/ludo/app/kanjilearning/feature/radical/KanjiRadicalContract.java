/*
 * Declares the radical screen's interactor and view model as a linked pair. The interactor saves a
 * radical and runs actionDone afterwards, and it loads radicals for the expanded or collapsed
 * mode. The view model receives the loaded list through showRadicals and gets the ad manager in
 * setup.
 */
package ludo.app.kanjilearning.feature.radical;

import io.reactivex.functions.Action;

import java.util.List;

import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface KanjiRadicalContract {

    abstract class KanjiRadicalInteractor extends BasePresenter<KanjiRadicalInteractor, KanjiRadicalContract.ViewModel> {
        public abstract void updateRadical(Radical radical, Action actionDone);

        public abstract void loadRadicals(boolean expanded);
    }

    abstract class ViewModel extends BaseViewModel<ViewModel, KanjiRadicalInteractor>  {
        public abstract void showRadicals(List<Radical> radicals);

        public abstract void setup(AdManager admobManager);
    }
}
