/*
 * Reads and writes app flags, the user level, the user setting and rate data in the preference
 * store, and triggers the database copy from assets through the import helper. Plain getters and
 * setters act at once on the calling thread. The Observable variants defer the store access to
 * subscription time, most of them through the shared scheduler transformer. Write observables emit
 * Unit.INSTANCE, because RxJava 2's fromCallable cannot emit null. UserLevel,
 * FlagDailyKanjiNotification and FlagFirstLaunchingApp are read with an explicit fallback, while
 * the other flags are read without one.
 */
package ludo.app.kanjilearning.repository2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import ludo.app.kanjilearning.database.KanjiDatabaseHelper;
import ludo.app.kanjilearning.database.PreferenceStore;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.model.UserSetting;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class PreferencesRepository {
    /**
     * Used in this class only by observeImportStatus, to copy the database from assets.
     */
    private final KanjiDatabaseHelper importHelper;
    private final PreferenceStore sharedPreferencesApi;

    @Inject
    public PreferencesRepository(KanjiDatabaseHelper mImportHelper, PreferenceStore mSharedPreferencesApi) {
        Intrinsics.checkParameterIsNotNull(mImportHelper, "mImportHelper");
        Intrinsics.checkParameterIsNotNull(mSharedPreferencesApi, "mSharedPreferencesApi");
        this.importHelper = mImportHelper;
        this.sharedPreferencesApi = mSharedPreferencesApi;
    }

    public static final PreferenceStore getSharedPreferencesApi(PreferencesRepository repository) {
        return repository.sharedPreferencesApi;
    }

    public static final KanjiDatabaseHelper getImportHelper(PreferencesRepository repository) {
        return repository.importHelper;
    }

    /**
     * Written synchronously. observeFirstLaunchingApp reads the same key with a fallback of true,
     * so it reports a first launch until false is stored here.
     */
    public final void setFirstLaunchingApp(boolean flag) {
        this.sharedPreferencesApi.setPreference("FlagFirstLaunchingApp", Boolean.valueOf(flag));
    }

    /**
     * Same key that isRateDialogShowed reads, with no fallback given there.
     */
    public final void setRateDialogShowed(boolean flag) {
        this.sharedPreferencesApi.setPreference("IsRateDialogShowed", Boolean.valueOf(flag));
    }

    public final void setShowAds(boolean flag) {
        this.sharedPreferencesApi.setPreference("FlagShowAds", Boolean.valueOf(flag));
    }

    /**
     * Reads the key that setApplicationVisible writes, with no fallback passed, unlike
     * isDailyKanjiNotification.
     */
    public final boolean isApplicationVisible() {
        return this.sharedPreferencesApi.getPreference("FlagApplicationVisible", Boolean.TYPE).booleanValue();
    }

    /**
     * Passes true as the fallback, so notifications read as enabled until
     * setFlagDailyKanjiNotification stores false under the same key.
     */
    public final boolean isDailyKanjiNotification() {
        return ((Boolean) this.sharedPreferencesApi.getPreferenceOrDefault("FlagDailyKanjiNotification", Boolean.TYPE, true)).booleanValue();
    }

    public final boolean isRateDialogShowed() {
        return this.sharedPreferencesApi.getPreference("IsRateDialogShowed", Boolean.TYPE).booleanValue();
    }

    public final boolean isShowAds() {
        return this.sharedPreferencesApi.getPreference("FlagShowAds", Boolean.TYPE).booleanValue();
    }

    /**
     * Same key and fallback of 1 as observeUserLevel, so both report level 1 until setUserLevel
     * has stored a value.
     */
    public final int getUserLevel() {
        return ((Number) this.sharedPreferencesApi.getPreferenceOrDefault("UserLevel", Integer.TYPE, 1)).intValue();
    }


    /**
     * The write happens only when a subscriber arrives, so calling setUserLevel without
     * subscribing stores nothing; level is autoboxed to Integer for setPreference.
     */
    public final Observable<Unit> setUserLevel(final int level) {
        Observable<Unit> subscribeOn = Observable.fromCallable(new Callable<Unit>() {
            final public void store() {
                PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).setPreference("UserLevel", level);
            }

            // Unit.INSTANCE is returned because fromCallable must emit a non-null item. The single
            // Unit only signals that the write finished.
            @Override
            public Unit call() {store(); return Unit.INSTANCE;}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    /**
     * The whole RateData is stored under "RateData", the key observeRateData reads back.
     */
    public final Observable<Unit> setRateData(final RateData rateData) {
        Intrinsics.checkParameterIsNotNull(rateData, "rateData");
        Observable<Unit> subscribeOn = Observable.fromCallable(new Callable<Unit>() {
            final public void store() {
                PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).setPreference("RateData", rateData);
            }

            @Override
            public Unit call() {store(); return Unit.INSTANCE;}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    /**
     * Stored under "UserSetting". getUserSetting reads it back and substitutes UserSetting(true,
     * true) when nothing usable is found.
     */
    public final Observable<Unit> setUserSetting(final UserSetting userSetting) {
        Intrinsics.checkParameterIsNotNull(userSetting, "userSetting");
        Observable<Unit> subscribeOn = Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).setPreference("UserSetting", userSetting);
                return Unit.INSTANCE;
            }
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<Unit> setFlagDailyKanjiNotification(final boolean flag) {
        Observable<Unit> subscribeOn = Observable.fromCallable(new Callable<Unit>() {
            final public void store() {
                PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).setPreference("FlagDailyKanjiNotification", flag);
            }

            @Override
            public Unit call() {store(); return Unit.INSTANCE;}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    /**
     * No scheduler transformer, so the read runs on the subscribing thread. It reads once per
     * subscription and then completes, so later setUserLevel writes are not pushed to existing
     * subscribers.
     */
    public final Observable<Integer> observeUserLevel() {
        return Observable.fromCallable(new Callable<Integer>() {
            final public int load() {
                return ((Number) PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).getPreferenceOrDefault("UserLevel", Integer.TYPE, 1)).intValue();
            }

            @Override
            public Integer call() {return load();}
        });
    }

    /**
     * Unlike the other setters, no scheduler transformer is composed, so the write runs on the
     * subscribing thread.
     */
    public final Observable<Unit> setApplicationVisible(final boolean flag) {
        Observable<Unit> subscribeOn = Observable.fromCallable(new Callable<Unit>() {
            final public void store() {
                PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).setPreference("FlagApplicationVisible", flag);
            }

            @Override
            public Unit call() {store(); return Unit.INSTANCE;}
        });
        return subscribeOn;
    }

    /**
     * Each subscription calls copyDatabaseFromAssets again and emits its boolean result, so
     * subscribing twice runs the copy twice.
     */
    public final Observable<Boolean> observeImportStatus() {
        Observable<Boolean> subscribeOn = Observable.fromCallable(new Callable<Boolean>() {
            final public boolean load() {
                return PreferencesRepository.getImportHelper(PreferencesRepository.this).copyDatabaseFromAssets();
            }

            @Override
            public Boolean call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<Boolean> observeFirstLaunchingApp() {
        return Observable.fromCallable(new Callable<Boolean>() {
            final public boolean load() {
                // A fallback of true means a fresh install reads as a first launch until
                // setFirstLaunchingApp(false) is called.
                return ((Boolean) PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).getPreferenceOrDefault("FlagFirstLaunchingApp", Boolean.TYPE, true)).booleanValue();
            }

            @Override
            public Boolean call() {return load();}
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
    }

    public final Observable<UserSetting> getUserSetting() {
        Observable<UserSetting> subscribeOn = Observable.create(new ObservableOnSubscribe<UserSetting>() {
            @Override
            public final void subscribe(ObservableEmitter<UserSetting> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                try {
                    UserSetting preference = PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).getPreference("UserSetting", UserSetting.class);
                    // A missing setting becomes UserSetting(true, true), the same value used when
                    // the read throws.
                    if (preference == null) {
                        preference = new UserSetting(true, true);
                    }
                    it.onNext(preference);
                    it.onComplete();
                } catch (Exception e) {
                    // Any exception from the read is swallowed and replaced by the default, so
                    // this stream never ends with onError from the store.
                    it.onNext(new UserSetting(true, true));
                    it.onComplete();
                }
            }
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

    public final Observable<RateData> observeRateData() {
        Observable<RateData> subscribeOn = Observable.create(new ObservableOnSubscribe<RateData>() {
            @Override
            public final void subscribe(ObservableEmitter<RateData> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                try {
                    RateData preference = PreferencesRepository.getSharedPreferencesApi(PreferencesRepository.this).getPreference("RateData", RateData.class);
                    // A missing value becomes a new RateData(); the catch below uses the same
                    // fallback, so errors never reach subscribers.
                    if (preference == null) {
                        preference = new RateData();
                    }
                    it.onNext(preference);
                    it.onComplete();
                } catch (Exception e) {
                    it.onNext(new RateData());
                    it.onComplete();
                }
            }
        }).compose(SchedulerTransformers.instance.schedulerTransformer());
        return subscribeOn;
    }

}
