/*
 * Base for presenters that keep a reference to their view model and collect RxJava subscriptions,
 * so the subscriptions can be disposed together when the screen pauses.
 */
package ludo.app.kanjilearning.feature.writing.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends BaseObservableViewModel> {
    /**
     * Set through attachView, which BaseObservableViewModel's constructor calls.
     */
    protected T view;
    /**
     * clear() disposes every added subscription but leaves the container reusable, so
     * subscriptions added after a pause still work.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected BasePresenter() {
        // default constructor
    }

    public void attachView(T view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void onStop() {
        // empty
    }

    public void onPause() {
        clearDisposables();
    }

    protected void clearDisposables() {
        disposables.clear();
    }
}
