/*
 * Reads and writes user settings through AppRepository, and schedules or cancels the daily
 * reminder. The view model calls isNotificationEnabled first, which caches the stored flag in
 * notificationEnabled. saveUserSetting later compares the requested flag with that cache to choose
 * between a plain save and a save merged with the notification change. Every subscription is
 * passed to addDisposable.
 */
package ludo.app.kanjilearning.feature.setting;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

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
     * Written only by isNotificationEnabled. It stays false until that method runs, so calling
     * saveUserSetting first compares against false.
     */
    private boolean notificationEnabled;

    @Inject
    public SettingPresenter(AppRepository mAppRepository, ReminderScheduler mDailyNotificationAlarm) {
        appRepository = mAppRepository;
        dailyNotificationAlarm = mDailyNotificationAlarm;
    }

    @Override
    public void loadLevel(Consumer<Integer> actionDone) {

        // The level comes from observeUserLevel and passes through the shared scheduler transformer
        // before reaching actionDone.
        Disposable disposable = appRepository.observeUserLevel()
                .compose(SchedulerTransformers.instance.schedulerTransformer())
                .subscribe(new LevelConsumer(actionDone),
                        new SafetyErrorLogger());

        addDisposable(disposable);
    }

    @Override
    public void saveUserSetting(boolean enabled, UserSetting userSetting, Action action) {
        Observable<Unit> saveUserSettingStream = appRepository.saveUserSetting(userSetting);
        Disposable disposable;
        // Unchanged flag: only the setting is saved, with no progress shown, and the action runs
        // once for each emission of the save stream.
        if (notificationEnabled == enabled) {
            disposable = saveUserSettingStream
                    .subscribe(new SaveCompleteConsumer(action));
        } else {
            getViewModel().showProgress();
            // Changed flag: the save and notification streams run merged. takeLast(1) keeps only
            // the final emission, so the action runs once after both complete. For example, if
            // each stream emits one Unit, two items reach takeLast, one passes, and the action
            // runs once; if neither stream emits, the action never runs. hideProgress runs when
            // the merge completes.
            disposable = Observable.merge(Arrays.asList(saveUserSettingStream,
                            appRepository.setDailyNotificationEnabled(enabled)
                                    .doOnNext((Consumer<Unit>) result -> {
                                        // The reminder is scheduled or cancelled only once
                                        // setDailyNotificationEnabled emits a result.
                                        if (enabled) {
                                            dailyNotificationAlarm.schedule();
                                        } else {
                                            dailyNotificationAlarm.cancel();
                                        }
                                    })))
                    .doOnComplete((Action) () -> getViewModel().hideProgress())
                    .takeLast(1)
                    .subscribe(new MergeCompleteConsumer(action), new SafetyErrorLogger());
        }

        addDisposable(disposable);
    }

    @Override
    public void loadUserSetting(Consumer<UserSetting> actionDone) {
        // Each UserSetting emitted goes unchanged to actionDone through UserSettingConsumer;
        // errors go to SafetyErrorLogger.
        Disposable disposable = appRepository.getUserSetting()
                .subscribe(new UserSettingConsumer(actionDone), new SafetyErrorLogger());

        addDisposable(disposable);
    }

    @Override
    public boolean isNotificationEnabled() {
        // The cache is refreshed on every call, so saveUserSetting compares against the value from
        // the latest read.
        notificationEnabled = appRepository.isDailyNotificationEnabled();
        return notificationEnabled;
    }
}
