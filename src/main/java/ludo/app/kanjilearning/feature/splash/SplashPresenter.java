/*
 * Subscribes to the repository's import status and forwards each emitted Boolean to the caller's
 * consumer through ConsumerWrapper, while errors go to SafetyErrorLogger. Each subscription is
 * kept in a CompositeDisposable so release can cancel them all. Because clear leaves the composite
 * usable, loadData may be called again after release.
 */
package ludo.app.kanjilearning.feature.splash;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import ludo.app.kanjilearning.repository.AppRepository;
import ludo.app.kanjilearning.utils.rx.SafetyErrorLogger;

public final class SplashPresenter extends SplashContract.Presenter {

    private AppRepository repository;
    private final CompositeDisposable disposables;

    @Inject
    public SplashPresenter(AppRepository mAppRepository) {
        this.repository = mAppRepository;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void release() {
        this.disposables.clear();
    }

    @Override
    public void loadData(Consumer<Boolean> consumer) {
        Disposable disposable = this.repository.observeImportStatus().subscribe((Consumer) (new ConsumerWrapper(consumer)), (Consumer) new SafetyErrorLogger());
        this.disposables.add(disposable);
    }
}
