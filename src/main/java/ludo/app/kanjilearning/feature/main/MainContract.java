/*
 * Pairs the main screen's presenter and view model as abstract classes, each typed against the
 * other through BasePresenter and BaseViewModel. The presenter side handles first launch, level
 * changes, kanji mark toggling, loading or regenerating the kanji list, and the rate dialog. The
 * view model side shows the level, the kanjis and the rate dialog, and receives the adapter and ad
 * manager in attach.
 */
package ludo.app.kanjilearning.feature.main;

import java.util.List;

import io.reactivex.functions.Action;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.SettingData;
import ludo.app.kanjilearning.utils.ads.AdManager;

public interface MainContract {

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        public abstract void onFirstLaunch(Action action);

        public abstract void onLevelChanged(Integer level);

        public abstract void updateKanji(Kanji kanji, Action actionDone);

        /**
         * In MainPresenter a true flag only adds animatePracticeMenu before the reload; kanjis are
         * regenerated either way.
         */
        public abstract void refreshMainDefaultKanjis(final boolean delete);

        public abstract int getCurrentLevel();

        public abstract void loadMainKanjis();

        public abstract void markRateDialogShown();

        public abstract void dismissRateDialog();
    }

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {
        public abstract void setLevel(int level);

        public abstract void showKanjis(List<Kanji> kanjis);

        public abstract void onLevelSelected(SettingData data);

        public abstract void attach(MainKanjiAdapter adapter, AdManager admobManager);

        public abstract void animatePracticeMenu();

        public abstract void showRateDialog();
    }
}
