/*
 * Shows the number of wrong answers, read from a TestResultViewModel's getWrongAmount(), in a
 * single TextView. setViewModel records the model, sets bit 0x1 and requests a rebind. The base
 * class then calls executeBindings, which works from a snapshot of both the bits and the model. No
 * observable fields are registered, so a change inside the same model reaches the screen only
 * after setViewModel or invalidateAll is called again.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ludo.app.kanjilearning.feature.test.result.TestResultViewModel;

/**
 * Binds a TestResultViewModel to a layout whose only mapped views are the root LinearLayout and
 * one TextView. That is why mapBindings gets two slots.
 */
public class ResultWrongHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means a full rebind. Starting at -1
     * sets every bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout resultLayout;
    private final android.widget.TextView resultText;

    private TestResultViewModel viewModel;

    public ResultWrongHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 must be the LinearLayout and slot 1 the TextView, or the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.resultLayout = (android.widget.LinearLayout) bindings[0];
        this.resultLayout.setTag(null);
        this.resultText = (android.widget.TextView) bindings[1];
        this.resultText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the text even if no view model is
        // ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing. Any pending 0x1 bit is dropped, which is fine
            // because the 0x3 mask in executeBindings also matches 0x2.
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
        // Only variable id 44 is taken. Any other id returns false, so the caller knows the value
        // was not used. A value that is not a TestResultViewModel fails the cast.
        if (44 == variableId) {
            setViewModel((TestResultViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(TestResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        // Property id 44 is announced before the rebind is scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot was registered (0 in the super call), so every id falls to the default and
        // nothing is marked dirty.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelWrongAmount = null;
        // The model is read once into a local, so both steps below see the same model even if
        // setViewModel runs meanwhile.
        ludo.app.kanjilearning.feature.test.result.TestResultViewModel viewModel = this.viewModel;

        // This runs when the view model was replaced or on a full rebind. A null view model leaves
        // the text null, which clears the TextView.
        if ((dirtyFlags & 0x3l) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWrongAmount()
                    viewModelWrongAmount = viewModel.getWrongAmount();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, viewModelWrongAmount);
        }
    }

}
