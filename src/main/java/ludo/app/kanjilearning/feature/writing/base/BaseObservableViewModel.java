/*
 * Base for data-binding view models tied to a presenter: the constructor links the two, two
 * observable flags hold progress and error visibility, and onStop and onPause pass straight
 * through to the presenter.
 */
package ludo.app.kanjilearning.feature.writing.base;

import android.databinding.BaseObservable;

public abstract class BaseObservableViewModel<T extends BasePresenter> extends BaseObservable {

    protected T presenter;

    private boolean progressVisible;
    private boolean errorVisible;

    /**
     * attachView runs before the subclass constructor body, so subclass fields such as context are
     * not yet assigned at that point. A null presenter throws NullPointerException.
     */
    public BaseObservableViewModel(T presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    /**
     * Both flags start false; each setter notifies bound views.
     */
    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        // notifyPropertyChanged takes a generated data-binding field id, and only bindings for
        // that id re-read the value, so each setter's id has to stay matched to its getter.
        notifyPropertyChanged(20);
    }

    public boolean isErrorVisible() {
        return errorVisible;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        notifyPropertyChanged(31);
    }

    public void onStop() {
        presenter.onStop();
    }

    public void onPause() {
        presenter.onPause();
    }
}
