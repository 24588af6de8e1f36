package ludo.app.kanjilearning.feature.main;

import a.b.b.b_2;
import a.b.c_2;

import a.b.d.a_2;
import a.b.d.d;
import a.b.d.e;

import b.d.b.g;
import b.d.b.i;
import b.l;

import java.util.List;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.repository.KanjiRepository;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.model.MainDefaultKanjiData;
import ludo.app.kanjilearning.model.RateData;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;
import ludo.app.kanjilearning.utils.rx.SchedulerTransformers;

/**
 * Drives the main screen. Constructing it starts subscriptions at once, before any view is
 * attached.
 */
public final class MainPresenter extends MainContract.Presenter {
    private final AppRepository appRepository;
    private final KanjiRepository kanjiRepository;
    public static final MainPresenter.Companion Companion = new MainPresenter.Companion((g)null);

    @Inject
    public MainPresenter(AppRepository mAppRepository, KanjiRepository mKanjiRepository) {
        super();
        i.b(mAppRepository, "mAppRepository");
        i.b(mKanjiRepository, "mKanjiRepository");
        this.appRepository = mAppRepository;
        this.kanjiRepository = mKanjiRepository;
        // Only non-premium users get a launch counted and the rate dialog checked.
        if (!this.appRepository.isPremium()) {
            this.incrementRateCount();
            this.showRateDialogIfNeeded();
        }

        // When isDarkMode is false, firstRun is set on every construction.
        if (!this.appRepository.isDarkMode()) {
            this.appRepository.setFirstRun(true);
        }

    }

    private final c_2<List<Kanji>> loadRandomKanjis() {
        // The stored total is used as a level. It becomes grade ids, loads those grades' kanjis,
        // then keeps 12 at random. For example, 2 loads grades 7, 8 and 9.
        c_2 kanjis = this.appRepository.getTotalCount().b((e) LevelKanjiIds.INSTANCE).a((e)(new e() {
            public final c_2 a(int[] it) {
                i.b(it, "it");
                return kanjiRepository.getKanjiByGrades(it);
            }

            @Override
            public Object a(Object value) {
                return a((int[]) value);
            }
        })).b((e) ShuffleAndTake12.INSTANCE);
        i.a(kanjis, "mAppRepository.getUserLe\u2026TAL_MAIN_KANJI)\n        }");
        return kanjis;
    }

    /**
     * Each construction adds one launch. The install time is stamped only while it is still 0. The
     * saved result and any error are dropped.
     */
    private final void incrementRateCount() {
        b_2 disposable = this.appRepository.getRateData().a((e)(new e() {
            public final c_2 a(final RateData it) {
                i.b(it, "it");
                it.setLaunchingNumber(it.getLaunchingNumber() + 1);
                if (it.getTimeFromInstalling() == 0L) {
                    it.setTimeFromInstalling(System.currentTimeMillis());
                }

                return appRepository.saveRate(it);
            }

            @Override
            public Object a(Object value) {
                return a((RateData) value);
            }
        })).a((d) IgnoreRateIncrement.INSTANCE, (d) IgnoreRateIncrementError.INSTANCE);
        i.a(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        this.addDisposable(disposable);
    }

    /**
     * Shows the dialog only when shouldShowRate holds. The values that follow and any error are
     * ignored.
     */
    private final void showRateDialogIfNeeded() {
        b_2 disposable = this.appRepository.getRateData().a((d) (new d<RateData>() {
            @Override
            public final void a(RateData data) {
                if (data.shouldShowRate()) {
                    getViewModel().showRateDialog();
                }

            }
        })).a((d) IgnoreRateData.INSTANCE, (d) IgnoreRateDataError.INSTANCE);
        i.a(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        this.addDisposable(disposable);
    }

    /**
     * The view shows the new level and progress before storage changes.
     */
    public void saveUserLevel(final int level) {
        this.getViewModel().setLevel(level);
        this.getViewModel().showProgress();
        b_2 disposable = this.appRepository.deleteRate(level).a((d) (new d<l>() {
            @Override
            public final void a(l it) {
                // Mask 1 forces delete = false, so the practice menu is not animated.
                refreshMainDefaultKanjis$default(MainPresenter.this, false, 1, (Object)null);
            }
        }), (d) (new SafetyErrorLogger()));
        i.a(disposable, "mAppRepository.saveUserL\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void onFirstLaunch(final a_2 action) {
        i.b(action, "action");
        b_2 disposable = this.appRepository.getBooleanFlag().a((d) (new d<Boolean>() {
            @Override
            public final void a(final Boolean it) {
                i.a(it, "it");
                // Runs the action first and only then disables sound. A false flag does nothing.
                if (it) {
                    action.a();
                    MainPresenter.this.appRepository.setSoundEnabled(false);
                }

            }
        }), (d) (new SafetyErrorLogger()));
        i.a(disposable, "mAppRepository.isFirstLa\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public void onLevelChanged(Integer level) {
        // A null level, from a null selection, is ignored.
        if (level != null) {
            final int id = level.intValue();
            b_2 disposables = this.appRepository
                    .getTotalCount()
                    .a(SchedulerTransformers.Companion.schedulerTransformer())
                    .a(
                            (d) new d<Integer>() {
                                @Override
                                public final void a(Integer total) {
                                    // Saving happens only when the stored value differs, so
                                    // picking the current level again triggers no reload.
                                    if (total == null || total != id) {
                                        saveUserLevel(id);
                                    }
                                }
                            },
                            (d) new SafetyErrorLogger()
                    );
            i.a(disposables, "mAppRepository.getUserLe\u2026        }, SafetyError())");
            this.addDisposable(disposables);
        }
    }

    @Override
    public void updateKanji(Kanji kanji, final a_2 actionDone) {
        i.b(kanji, "kanji");
        i.b(actionDone, "actionDone");
        // actionDone runs from the repository chain's callback, so the view's mark changes only
        // after that fires.
        b_2 disposable = this.kanjiRepository.getKanjiWithRelations(kanji).a((a_2) (new a_2() {
            @Override
            public final void a() {
                actionDone.a();
            }
        })).c().d();
        i.a(disposable, "mKanjiRepository.updateK\u2026n() }.publish().connect()");
        this.addDisposable(disposable);
    }

    @Override
    public void refreshMainDefaultKanjis(final boolean delete) {
        this.getViewModel().showProgress();
        // delete only controls the animation; the kanjis are always reloaded.
        if (delete) {
            this.getViewModel().animatePracticeMenu();
        }

        // The new random set is inserted first, and the list that results is shown.
        b_2 disposable = this.loadRandomKanjis().a((e) (new e() {
            @Override
            public Object a(Object value) {
                return this.a((List) value);
            }

            public final c_2 a(List it) {
                i.b(it, "it");
                return kanjiRepository.insertKanjis(it);
            }
        })).a(SchedulerTransformers.Companion.schedulerTransformer()).b((d) (new d<b_2>() {
            @Override
            public final void a(b_2 it) {
                getViewModel().showProgress();
            }
        })).b((a_2) (new a_2() {
            @Override
            public final void a() {
                getViewModel().hideProgress();
            }
        })).a((d) (new d<List<Kanji>>() {
            @Override
            public final void a(List<Kanji> it) {
                MainContract.ViewModel viewModel = getViewModel();
                i.a(it, "it");
                viewModel.showKanjis(it);
            }
        }), (d) (new SafetyErrorLogger()));
        i.a(disposable, "getNewMainDefaultKanjis(\u2026        }, SafetyError())");
        this.addDisposable(disposable);
    }

    @Override
    public int getCurrentLevel() {
        // attach treats 0 as no level chosen.
        return this.appRepository.getCount();
    }

    @Override
    public void loadMainKanjis() {
        b_2 disposable = this.kanjiRepository.getStatistics()
                .a(SchedulerTransformers.Companion.schedulerTransformer())
                .b((d) (new d<b_2>() {
                    @Override
                    public final void a(b_2 it) {
                        getViewModel().showProgress();
                    }
                }))
                .b((a_2) (new a_2() {
                    @Override
                    public final void a() {
                        getViewModel().hideProgress();
                    }
                }))
                .a((d) (new d<MainDefaultKanjiData>() {
                    @Override
                    public final void a(MainDefaultKanjiData it) {
                        getViewModel().showKanjis(it.getKanjis());
                    }
                }), (d) (new d<Throwable>() {
                    @Override
                    public final void a(Throwable error) {
                        // Any load error falls back to generating and inserting a new random set.
                        refreshMainDefaultKanjis(false);
                    }
                }));
        i.a(disposable, "mKanjiRepository.getMain\u2026false)\n                })");
        this.addDisposable(disposable);
    }

    @Override
    public void markTutorialShown() {
        this.appRepository.setVibrationEnabled(true);
    }

    @Override
    public void dismissRateDialog() {
        b_2 disposable = this.appRepository.getRateData().a((e) (new e() {
            public final c_2 a(RateData it) {
                i.b(it, "it");
                // Pushes the rate prompt back, then stores it. The result and any error are
                // dropped.
                it.postponeRate();
                return appRepository.saveRate(it);
            }

            @Override
            public Object a(Object value) {
                return a((RateData) value);
            }
        })).a((d) IgnoreRateReset.INSTANCE, (d) IgnoreRateResetError.INSTANCE);
        i.a(disposable, "mAppRepository.getRateDa\u2026      }.subscribe({}, {})");
        this.addDisposable(disposable);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }

    }
}
