/*
 * Base presenter bound to a view model through self-referential generics, so presenter and
 * view-model types stay matched. Subclasses register Rx subscriptions with addDisposable and
 * release them together through dispose. setViewModel must be called before getViewModel, which
 * otherwise throws UninitializedPropertyAccessException.
 */
package ludo.app.kanjilearning.feature;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter<P extends BasePresenter<P, V>, V extends BaseViewModel<V, P>> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected V viewModel;

    protected final V getViewModel() {
        V viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.disposables.add(disposable);
    }

    public final void dispose() {
        // clear disposes every added subscription but leaves the container open, so the presenter
        // can add new subscriptions after dispose.
        this.disposables.clear();
    }

    public final void setViewModel(V viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
    }
}
