/*
 * Drives the main screen. It loads and shows a random kanji set for the user's level, saves level
 * changes, toggles kanji marks, runs a first-launch action and tracks launches for the rate
 * dialog. Each method builds an RxJava chain over AppRepository and KanjiRepository, subscribes to
 * it and hands the Disposable to addDisposable. Results reach the screen through getViewModel(),
 * which the constructor's rate-dialog chain can already call. Failures in the rate chains are
 * swallowed; most other chains send errors to SafetyErrorLogger.
 */
package ludo.app.kanjilearning.feature.main;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

public final class MainPresenter extends MainContract.Presenter {
    private final AppRepository appRepository;
    private final KanjiRepository kanjiRepository;

    @Inject
    public MainPresenter(AppRepository mAppRepository, KanjiRepository mKanjiRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(mAppRepository, "mAppRepository");
        Intrinsics.checkParameterIsNotNull(mKanjiRepository, "mKanjiRepository");
        this.appRepository = mAppRepository;
        this.kanjiRepository = mKanjiRepository;
        // Until the rate dialog is marked shown, a launch is counted and the rate dialog checked.
        if (!this.appRepository.isRateDialogShown()) {
            this.incrementRateCount();
            // The two chains read rate data independently, and nothing here orders the increment's
            // save before this check reads.
            this.showRateDialogIfNeeded();
        }

        // While show-ads is false, it is set to true on every construction.
        if (!this.appRepository.isShowAds()) {
            this.appRepository.setShowAds(true);
        }

    }

    /**
     * Emits one shuffled 12-kanji list for each level and each grade list that flows through. The
     * grades must hold at least 12 kanjis, because ShuffleAndTake12's subList(0, 12) throws
     * otherwise and ends the chain with an error.
     */
    private final Observable<List<Kanji>> loadRandomKanjis() {
        // The stored user level becomes grade ids, loads those grades' kanjis,
        // then keeps 12 at random. For example, 2 loads grades 7, 8 and 9.
        Observable kanjis = this.appRepository.observeUserLevel().map((Function) LevelGrades.INSTANCE).flatMap((Function)(new Function() {
            // This typed overload receives the grade ids produced by LevelGrades and returns the
            // repository query for those grades.
            public final Observable apply(int[] it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return kanjiRepository.getKanjiByGrades(it);
            }

            // RxJava calls this raw-type overload, which casts the value to int[] and delegates to
            // the typed one.
            @Override
            public Object apply(Object value) {
                return apply((int[]) value);
            }
        })).map((Function) ShuffleAndTake12.INSTANCE);
        // Throws IllegalStateException if the chain is null; the string is only the message used
        // in that case.
        Intrinsics.checkExpressionValueIsNotNull(kanjis, "mAppRepository.getUserLe\u2026TAL_MAIN_KANJI)\n        }");
        return kanjis;
    }

    /**
     * Reads the rate data, adds one to the launch count, stamps the install time if unset and
     * saves. For example, a fresh record with count 0 and time 0 is saved with count 1 and the
     * current epoch milliseconds; on the next launch only the count moves, to 2.
     */
    private final void incrementRateCount() {
        Disposable disposable = this.appRepository.getRateData().flatMap((Function)(new Function() {
            public final Observable apply(final RateData it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.setLaunchingNumber(it.getLaunchingNumber() + 1);
                // Zero means no time has been recorded, so the time is written once and later
                // launches keep the first value.
                if (it.getTimeFromInstalling() == 0L) {
                    it.setTimeFromInstalling(System.currentTimeMillis());
                }

                return appRepository.saveRate(it);
            }

            @Override
            public Object apply(Object value) {
                return apply((RateData) value);
            }
        })).subscribe((Consumer) IgnoreRateIncrement.INSTANCE, (Consumer) IgnoreRateIncrementError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        this.addDisposable(disposable);
    }

    /**
     * Only reads the rate data and never saves it. The view model's showRateDialog runs for each
     * emitted RateData whose shouldShowRate is true.
     */
    private final void showRateDialogIfNeeded() {
        Disposable disposable = this.appRepository.getRateData().doOnNext((Consumer) (new Consumer<RateData>() {
            @Override
            public final void accept(RateData data) {
                if (data.shouldShowRate()) {
                    getViewModel().showRateDialog();
                }

            }
        })).subscribe((Consumer) IgnoreRateData.INSTANCE, (Consumer) IgnoreRateDataError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        this.addDisposable(disposable);
    }

    /**
     * Sets the level and title first, then stores the level and regenerates the kanji list once
     * the store emits. refreshMainDefaultKanjis calls showProgress again, so progress covers both
     * steps.
     */
    public void saveUserLevel(final int level) {
        this.getViewModel().setLevel(level);
        this.getViewModel().showProgress();
        Disposable disposable = this.appRepository.setUserLevel(level).subscribe((Consumer) (new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // false: the practice menu is not animated.
                refreshMainDefaultKanjis(false);
            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.saveUserL\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void onFirstLaunch(final Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Runs on each emission of observeFirstLaunch.
        Disposable disposable = this.appRepository.observeFirstLaunch().subscribe((Consumer) (new Consumer<Boolean>() {
            @Override
            public final void accept(final Boolean it) throws Exception {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Runs the action first and only then clears the first-launch flag. A false flag
                // does nothing.
                if (it) {
                    action.run();
                    // If action.run() throws, this line is skipped and the error goes to
                    // SafetyErrorLogger, so the flag stays true and a later true emission runs the
                    // action again.
                    MainPresenter.this.appRepository.setFirstLaunch(false);
                }

            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.isFirstLa\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void onLevelChanged(Integer level) {
        if (level != null) {
            final int id = level.intValue();
            Disposable disposables = this.appRepository
                    .observeUserLevel()
                    .compose(SchedulerTransformers.instance.schedulerTransformer())
                    .subscribe(
                            (Consumer) new Consumer<Integer>() {
                                @Override
                                public final void accept(Integer total) {
                                    // The null test must come first, because comparing an Integer
                                    // with an int unboxes it and a null would throw; a null stored
                                    // level also leads to a save.
                                    if (total == null || total != id) {
                                        saveUserLevel(id);
                                    }
                                }
                            },
                            (Consumer) new SafetyErrorLogger()
                    );
            Intrinsics.checkExpressionValueIsNotNull(disposables, "mAppRepository.getUserLe\u2026        }, SafetyError())");
            this.addDisposable(disposables);
        }
    }

    @Override
    public void updateKanji(Kanji kanji, final Action actionDone) {
        Intrinsics.checkParameterIsNotNull(kanji, "kanji");
        Intrinsics.checkParameterIsNotNull(actionDone, "actionDone");
        Disposable disposable = this.kanjiRepository.toggleKanjiMark(kanji).doFinally((Action) (new Action() {
            @Override
            public final void run() throws Exception {
                actionDone.run();
            }
        })).publish().connect();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.updateK\u2026n() }.publish().connect()");
        this.addDisposable(disposable);
    }

    @Override
    public void refreshMainDefaultKanjis(final boolean delete) {
        this.getViewModel().showProgress();
        if (delete) {
            this.getViewModel().animatePracticeMenu();
        }

        // Receives the 12 shuffled kanjis and returns insertKanjis' Observable, whose emitted list
        // is what showKanjis gets.
        Disposable disposable = this.loadRandomKanjis().flatMap((Function) (new Function() {
            @Override
            public Object apply(Object value) {
                return this.apply((List) value);
            }

            public final Observable apply(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return kanjiRepository.insertKanjis(it);
            }
        })).compose(SchedulerTransformers.instance.schedulerTransformer()).doOnSubscribe((Consumer) (new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                getViewModel().showProgress();
            }
        })).doOnComplete((Action) (new Action() {
            @Override
            public final void run() {
                getViewModel().hideProgress();
            }
        })).subscribe((Consumer) (new Consumer<List<Kanji>>() {
            @Override
            public final void accept(List<Kanji> it) {
                MainContract.ViewModel viewModel = getViewModel();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                viewModel.showKanjis(it);
            }
        }), (Consumer) (new SafetyErrorLogger()));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "getNewMainDefaultKanjis(\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public int getCurrentLevel() {
        return this.appRepository.getUserLevel();
    }

    @Override
    public void loadMainKanjis() {
        Disposable disposable = this.kanjiRepository.getStatistics()
                .compose(SchedulerTransformers.instance.schedulerTransformer())
                .doOnSubscribe((Consumer) (new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        getViewModel().showProgress();
                    }
                }))
                .doOnComplete((Action) (new Action() {
                    @Override
                    public final void run() {
                        getViewModel().hideProgress();
                    }
                }))
                .subscribe((Consumer) (new Consumer<MainDefaultKanjiData>() {
                    @Override
                    public final void accept(MainDefaultKanjiData it) {
                        getViewModel().showKanjis(it.getKanjis());
                    }
                }), (Consumer) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // Any error, whatever its cause, leads to regeneration and is not logged
                        // here.
                        refreshMainDefaultKanjis(false);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mKanjiRepository.getMain\u2026false)\n                })");
        this.addDisposable(disposable);
    }

    @Override
    public void markRateDialogShown() {
        this.appRepository.setRateDialogShown(true);
    }

    @Override
    public void dismissRateDialog() {
        Disposable disposable = this.appRepository.getRateData().flatMap((Function) (new Function() {
            public final Observable apply(RateData it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                it.postponeRate();
                return appRepository.saveRate(it);
            }

            @Override
            public Object apply(Object value) {
                return apply((RateData) value);
            }
        })).subscribe((Consumer) IgnoreRateReset.INSTANCE, (Consumer) IgnoreRateResetError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        this.addDisposable(disposable);
    }
}
