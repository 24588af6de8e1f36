package ludo.app.kanjilearning.feature.writing.base;

public abstract class BasePresenter<T extends BaseViewModel2> {
    /**
     * Set through attachView, which BaseViewModel2's constructor calls.
     */
    protected T view;
    private final a.b.b.a_2 disposables = new a.b.b.a_2();

    protected BasePresenter() {
        // default constructor
    }

    public void attachView(T view) {
        this.view = view;
    }

    protected void addDisposable(a.b.b.b_2 disposable) {
        disposables.a(disposable);
    }

    public void onStop() {
        // empty
    }

    /**
     * Clears the disposables added through addDisposable. onStop keeps them.
     */
    public void onPause() {
        clearDisposables();
    }

    protected void clearDisposables() {
        disposables.c();
    }
}
