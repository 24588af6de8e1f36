/*
 * Backs the settings screen with observable flags for three levels, the notification toggle, and
 * the romaji and meaning switches. subscribe reads the notification flag at once and asks the
 * presenter for the level and the user setting, filling the fields as each callback arrives and
 * marking it loaded. saveSettings does nothing until both loads are done; it then saves and posts
 * an Event_Save_Setting event carrying the selected level when the presenter runs the completion
 * action.
 */
package ludo.app.kanjilearning.feature.setting;

import android.databinding.ObservableBoolean;

import ludo.app.kanjilearning.model.Event;
import ludo.app.kanjilearning.model.SettingData;
import ludo.app.kanjilearning.model.UserSetting;

public final class SettingViewModel extends SettingContract.ViewModel {
    /**
     * 1 is easy, 2 normal and 3 hard; the value is 0 until it is loaded or selected.
     */
    private int selectedLevel;
    private boolean levelLoaded;
    private boolean settingLoaded;
    private final ObservableBoolean easyLevel = new ObservableBoolean();
    private final ObservableBoolean normalLevel = new ObservableBoolean();
    private final ObservableBoolean hardLevel = new ObservableBoolean();
    private final ObservableBoolean notificationEnabled = new ObservableBoolean();
    private final ObservableBoolean meaningShown = new ObservableBoolean();
    private final ObservableBoolean romajiShown = new ObservableBoolean();

    @Override
    public void subscribe() {
        hideProgress();
        notificationEnabled.set(getPresenter().isNotificationEnabled());

        // Only the flag matching the loaded level is set, and the others are not cleared. For
        // example, level 2 sets normalLevel and stores 2. A level outside 1 to 3 sets no flag but
        // is still stored and marked loaded.
        getPresenter().loadLevel(level -> {
            selectedLevel = level;
            if (level == 1) {
                easyLevel.set(true);
            } else if (level == 2) {
                normalLevel.set(true);
            } else if (level == 3) {
                hardLevel.set(true);
            }

            levelLoaded = true;
        });

        getPresenter().loadUserSetting(userSetting -> {
            romajiShown.set(userSetting.isRomajiShown());
            meaningShown.set(userSetting.isMeaningShown());

            settingLoaded = true;
        });
    }

    public ObservableBoolean getEasyLevel() {
        return easyLevel;
    }

    public ObservableBoolean getNormalLevel() {
        return normalLevel;
    }

    public ObservableBoolean getHardLevel() {
        return hardLevel;
    }

    public ObservableBoolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public ObservableBoolean getMeaningShown() {
        return meaningShown;
    }

    public ObservableBoolean getRomajiShown() {
        return romajiShown;
    }

    public void saveSettings() {
        // Saving before both callbacks have fired would write the default false values for romaji
        // and meaning, so the call is silently dropped.
        if (!levelLoaded || !settingLoaded) {
            return;
        }
        UserSetting userSetting = new UserSetting(romajiShown.get(), meaningShown.get());
        // The event is posted only from the action, after the presenter has finished saving.
        getPresenter().saveUserSetting(notificationEnabled.get(),
                userSetting,
                () -> getEvents().postValue(new Event("Event_Save_Setting", new SettingData(selectedLevel))));
    }

    /**
     * Each select method keeps exactly one level flag true by clearing the other two.
     */
    public void selectEasyLevel() {
        selectedLevel = 1;
        easyLevel.set(true);
        normalLevel.set(false);
        hardLevel.set(false);
    }

    public void selectNormalLevel() {
        selectedLevel = 2;
        easyLevel.set(false);
        normalLevel.set(true);
        hardLevel.set(false);
    }

    public void selectHardLevel() {
        selectedLevel = 3;
        easyLevel.set(false);
        normalLevel.set(false);
        hardLevel.set(true);
    }
}
