package ludo.app.kanjilearning.feature.splash;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class SplashPresenter extends SplashContract.Presenter {

    private AppRepository repository;
    /**
     * Every subscription made in loadData is added here, so release acts on all of them together.
     */
    private final a.b.b.a_2 disposables;

    @Inject
    public SplashPresenter(AppRepository mAppRepository) {
        this.repository = mAppRepository;
        this.disposables = new a.b.b.a_2();
    }

    @Override
    public void release() {
        a.b.b.a_2 compositeDisposable = this.disposables;
        compositeDisposable.c();
    }

    @Override
    public void loadData(a.b.d.d<Boolean> consumer) {
        a.b.b.a_2 compositeDisposable = this.disposables;
        // Values reach the caller only through ConsumerWrapper. Errors go to SafetyErrorLogger, so
        // on error the activity's callback is never invoked.
        a.b.b.b_2 disposable = this.repository.loadFlag().a((a.b.d.d) (new ConsumerWrapper(consumer)), (a.b.d.d) new SafetyErrorLogger());
        compositeDisposable.a(disposable);
    }
}
