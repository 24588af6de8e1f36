package ludo.app.kanjilearning.feature.setting;

import a.b.c_2;

import b.l;

import java.util.Arrays;

import javax.inject.Inject;

import ludo.app.kanjilearning.feature.reminder.ReminderScheduler;
import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.model.UserSetting;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class SettingPresenter extends SettingContract.Presenter {
    private final AppRepository appRepository;
    private final ReminderScheduler dailyNotificationAlarm;
    /**
     * Written only by isNotificationEnabled; saveUserSetting compares against it and never updates
     * it.
     */
    private boolean notificationEnabled;

    @Inject
    public SettingPresenter(AppRepository mAppRepository, ReminderScheduler mDailyNotificationAlarm) {
        appRepository = mAppRepository;
        dailyNotificationAlarm = mDailyNotificationAlarm;
    }

    @Override
    public void loadLevel(a.b.d.d<Integer> actionDone) {

        // The level comes from getTotalCount and passes through the shared scheduler transformer
        // before reaching actionDone.
        a.b.b.b_2 disposable = appRepository.getTotalCount()
                .a(SchedulerTransformers.Companion.schedulerTransformer())
                .a(new LevelConsumer(actionDone),
                        new SafetyErrorLogger());

        addDisposable(disposable);
    }

    @Override
    public void saveUserSetting(boolean enabled, UserSetting userSetting, a.b.d.a_2 action) {
        c_2 saveUserSettingStream = appRepository.saveUserSetting(userSetting);
        a.b.b.b_2 disposable;
        // With the notification flag unchanged, only the user setting is saved and no progress is
        // shown.
        if (notificationEnabled == enabled) {
            disposable = saveUserSettingStream
                    .c(new SaveCompleteConsumer(action));
        } else {
            // With a changed flag, the user setting and the flag are saved together, and progress
            // is shown until the combined stream ends.
            getViewModel().showProgress();
            disposable = c_2.b(Arrays.asList(saveUserSettingStream,
                            appRepository.saveFlag(enabled)
                                    .a((a.b.d.d<l>) result -> {
                                        // The reminder is scheduled or cancelled only once
                                        // saveFlag emits a result.
                                        if (enabled) {
                                            dailyNotificationAlarm.schedule();
                                        } else {
                                            dailyNotificationAlarm.cancel();
                                        }
                                    })))
                    .b((a.b.d.a_2) () -> getViewModel().hideProgress())
                    .a(new MergeCompleteConsumer(action), new SafetyErrorLogger());
        }

        addDisposable(disposable);
    }

    @Override
    public void loadUserSetting(a.b.d.d<UserSetting> actionDone) {
        a.b.b.b_2 disposable = appRepository.getUserSetting()
                .a(new UserSettingConsumer(actionDone), new SafetyErrorLogger());

        addDisposable(disposable);
    }

    @Override
    public boolean isNotificationEnabled() {
        // Keeps the value read here for the later comparison in saveUserSetting.
        notificationEnabled = appRepository.isSoundEnabled();
        return notificationEnabled;
    }
}
