/*
 * Binds a LinearLayout holding a RecyclerView to a SelectionPresenter, giving the list the
 * presenter's adapter and a fixed grid layout. Bit 0x1 marks a new presenter and 0x2 a full
 * rebind. executeBindings sets the adapter under either bit but applies the grid layout only under
 * 0x2. No observables are registered, so only setViewModel and invalidateAll cause rebinds.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.selection.SelectionPresenter;

public class KanjiListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private final android.support.v7.widget.RecyclerView recyclerView;
    private SelectionPresenter viewModel;

    public KanjiListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two bound views, the root at index 0 and the RecyclerView at 1, with no included layouts
        // and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1. The adapter is still set, because
            // its mask 0x3 includes 0x2.
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 43 is the view model, the same id that MainScreenBinding and KanjiDetailBinding
        // use for theirs.
        if (43 == variableId) {
            setViewModel((SelectionPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(SelectionPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every local id falls to default and returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ludo.app.kanjilearning.feature.selection.SelectionAdapter viewModelAdapter = null;
        ludo.app.kanjilearning.feature.selection.SelectionPresenter viewModel = this.viewModel;

        // 0x3 is 0x1 or 0x2. A null presenter leaves the adapter null, and that null is still
        // passed to setAdapter below.
        if ((dirtyFlags & 0x3l) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
        }

        if ((dirtyFlags & 0x3l) != 0) {

            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setAdapter(this.recyclerView, viewModelAdapter);
        }
        // The grid arguments are constants, so they are applied only on a full rebind. A new
        // presenter alone changes just the adapter.
        if ((dirtyFlags & 0x2l) != 0) {

            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setGridLayout(this.recyclerView, 0, true, R.dimen.dp_10);
        }
    }

}
