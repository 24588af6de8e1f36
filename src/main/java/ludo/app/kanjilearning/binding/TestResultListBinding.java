/*
 * Puts the adapter held by a TestResultViewModel into a RecyclerView and lays the list out as a
 * grid. setViewModel sets bit 0x1 and requests a rebind, which swaps the adapter. The grid setup
 * runs only when invalidateAll has set bit 0x2. The constructor calls invalidateAll, so the first
 * pass sets up the grid and assigns the adapter, which is null if no view model has been set yet.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.test.result.TestResultAdapter;
import ludo.app.kanjilearning.feature.test.result.TestResultViewModel;
import ludo.app.kanjilearning.utils.binding.RecyclerBindings;

/**
 * Binds the result list to a TestResultViewModel's adapter. Dirty bits are 0x1 view model and 0x2
 * full rebind.
 */
public class TestResultListBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout root;
    private final RecyclerView resultList;
    private long dirtyFlags = -1L;
    private TestResultViewModel viewModel;

    public TestResultListBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so onFieldChange has nothing to dispatch and always returns false.
        super(bindingComponent, root, 0);
        // Two slots in layout order: index 0 is the root LinearLayout and index 1 the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.resultList = (RecyclerView) bindings[1];
        this.resultList.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces a pending 0x1 bit. This is harmless because the mask 3 in
            // executeBindings also matches 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(TestResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 43 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a TestResultViewModel fails the cast.
        if (43 == variableId) {
            setViewModel((TestResultViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TestResultViewModel viewModel = this.viewModel;

        // Mask 3 matches either bit. The adapter is read only when it will be applied, and a null
        // view model passes null.
        final TestResultAdapter viewModelListAdapter = (dirtyFlags & 3) != 0 && viewModel != null ? viewModel.getAdapter() : null;

        if ((dirtyFlags & 3) != 0) {
            // Example: after setViewModel alone the bits are 0x1. Then 0x1 & 3 = 1 replaces the
            // adapter, while 0x1 & 2 = 0 skips the grid step below.
            RecyclerBindings.setAdapter(this.resultList, viewModelListAdapter);
        }
        if ((dirtyFlags & 2) != 0) {
            // Layout setup runs only on a full rebind, so replacing the view model keeps the
            // existing grid.
            RecyclerBindings.setGridLayout(this.resultList, 0, true, R.dimen.dp_10);
        }
    }
}
