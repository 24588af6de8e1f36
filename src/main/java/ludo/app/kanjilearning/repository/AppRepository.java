/*
 * Facade over PreferencesRepository for app-wide state: user level, the ads flag, first launch,
 * import status, daily notification, rate data and the rate dialog, application visibility and the
 * user setting. Each method other than the constructor makes one call to the local source and
 * returns its result unchanged. Some return plain values read during the call, and others return
 * Observables whose work is up to the source. Non-null arguments are checked before delegating.
 */
package ludo.app.kanjilearning.repository;

import io.reactivex.Observable;

import kotlin.Unit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.model.UserSetting;
import ludo.app.kanjilearning.repository2.PreferencesRepository;
import ludo.app.kanjilearning.data.source.stats.StatsStore;

public final class AppRepository {

    /**
     * Every method other than the constructor delegates to this source.
     */
    private PreferencesRepository localDataSource;
    private StatsStore remoteDataSource;

    public final Observable<Integer> observeUserLevel() {
        return this.localDataSource.observeUserLevel();
    }

    /**
     * Returns nothing, unlike setUserLevel and the other setters that return Observable, so
     * callers get no completion or error signal.
     */
    public final void setShowAds(boolean yes) {
        this.localDataSource.setShowAds(yes);
    }

    public final boolean isDailyNotificationEnabled() {
        return this.localDataSource.isDailyKanjiNotification();
    }

    /**
     * Maps to setFirstLaunchingApp and, like setShowAds, returns nothing.
     */
    public final void setFirstLaunch(boolean enabled) {
        this.localDataSource.setFirstLaunchingApp(enabled);
    }

    public final boolean isApplicationVisible() {
        return this.localDataSource.isApplicationVisible();
    }

    public final void setRateDialogShown(boolean enabled) {
        this.localDataSource.setRateDialogShowed(enabled);
    }

    public final boolean isShowAds() {
        return this.localDataSource.isShowAds();
    }

    public final Observable<Unit> saveUserSetting(UserSetting userSetting) {
        // Throws for a null setting before the source is touched.
        Intrinsics.checkParameterIsNotNull(userSetting, "userSetting");
        return this.localDataSource.setUserSetting(userSetting);
    }

    public final Observable<UserSetting> getUserSetting() {
        return this.localDataSource.getUserSetting();
    }

    public final Observable<Boolean> observeFirstLaunch() {
        return this.localDataSource.observeFirstLaunchingApp();
    }

    public final Observable<Boolean> observeImportStatus() {
        return this.localDataSource.observeImportStatus();
    }

    public final Observable<Unit> setDailyNotificationEnabled(boolean yes) {
        return this.localDataSource.setFlagDailyKanjiNotification(yes);
    }

    /**
     * Returns the stream from observeRateData rather than a single read.
     */
    public final Observable<RateData> getRateData() {
        return this.localDataSource.observeRateData();
    }

    public final boolean isRateDialogShown() {
        return this.localDataSource.isRateDialogShowed();
    }

    public final Observable<Unit> setUserLevel(int level) {
        return this.localDataSource.setUserLevel(level);
    }

    public final Observable<Unit> saveRate(RateData rateData) {
        Intrinsics.checkParameterIsNotNull(rateData, "rateData");
        return this.localDataSource.setRateData(rateData);
    }

    /**
     * Reads the level during the call; observeUserLevel returns the same source's stream instead.
     */
    public final int getUserLevel() {
        return this.localDataSource.getUserLevel();
    }

    public final Observable<Unit> setApplicationVisible(boolean toggle) {
        return this.localDataSource.setApplicationVisible(toggle);
    }

    /**
     * Dagger builds the repository through this constructor; both sources must be non-null.
     */
    @Inject
    public AppRepository(PreferencesRepository mAppLocalDataSource, StatsStore mAppRemoteDataSource) {
        super();
        Intrinsics.checkParameterIsNotNull(mAppLocalDataSource, "mAppLocalDataSource");
        Intrinsics.checkParameterIsNotNull(mAppRemoteDataSource, "mAppRemoteDataSource");
        this.localDataSource = mAppLocalDataSource;
        this.remoteDataSource = mAppRemoteDataSource;
    }
}
