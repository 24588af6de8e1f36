/*
 * Binds the level-asking layout, which has only its root view to map. setViewModel just stores a
 * MainViewModel without scheduling work, and executeBindings only clears the dirty flags.
 * MainScreenBinding, which includes this layout, calls setViewModel, invalidateAll and
 * executeBindingsOn on it and sets its root's visibility itself.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ludo.app.kanjilearning.feature.main.MainViewModel;

/**
 * Binds only the root LinearLayout. The view model is stored, but no view reads it.
 */
public class LevelAskingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set. executeBindings only clears the flags, so a bind pass just
     * settles the pending state.
     */
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private MainViewModel viewModel;

    public LevelAskingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One mapped view: index 0, the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the rebind bit 0x2, so hasPendingBindings reports true
            // until the next pass.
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
        if (43 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(MainViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since nothing in this layout depends on the
        // view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed slots and nothing is ever registered, so every
        // change report is refused.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does here. After it, hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
