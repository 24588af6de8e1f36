/*
 * Declares the settings screen pair. The view model offers subscribe to start loading. The
 * presenter reads the notification flag synchronously, loads the level and user setting through
 * callbacks, and saves a setting with the notification flag, running an action when done.
 */
package ludo.app.kanjilearning.feature.setting;

import ludo.app.kanjilearning.feature.BasePresenter;
import ludo.app.kanjilearning.feature.BaseViewModel;
import ludo.app.kanjilearning.model.UserSetting;

public interface SettingContract {

    abstract class ViewModel extends BaseViewModel<ViewModel, Presenter> {

        public abstract void subscribe();
    }

    abstract class Presenter extends BasePresenter<Presenter, ViewModel> {

        public abstract boolean isNotificationEnabled();

        public abstract void loadLevel(io.reactivex.functions.Consumer<Integer> actionDone);

        public abstract void saveUserSetting(boolean notificationEnabled, UserSetting userSetting, io.reactivex.functions.Action action);

        public abstract void loadUserSetting(io.reactivex.functions.Consumer<UserSetting> actionDone);
    }
}
