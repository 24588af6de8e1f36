/*
 * Shows the number of correct answers from a TestResultViewModel in one TextView. setViewModel
 * stores the model, sets bit 0x1 and requests a rebind. The base class later runs executeBindings,
 * which snapshots and clears the bits under the instance lock and copies getCorrectAmount() into
 * the text. The constructor ends with invalidateAll, so the first pass runs even when no model has
 * been set, and the text is then left null.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.feature.test.result.TestResultViewModel;

/**
 * Bits: 0x1 view model, 0x2 first bind. No observable fields are tracked, so changes inside the
 * view model set no bit here.
 */
public class ResultCorrectHeaderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout root;
  private final TextView scoreText;
  // variables
  private TestResultViewModel viewModel;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ResultCorrectHeaderBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    // Two slots in layout order: index 0 is the root LinearLayout and index 1 the score TextView.
    // The casts below rely on that order.
    final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.scoreText = (TextView) bindings[1];
    this.scoreText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void setViewModel(TestResultViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces property id 44 to this binding's listeners. The view itself changes only when the
    // scheduled executeBindings pass runs.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 44 is accepted; any other id returns false.
    if (44 == variableId) {
      setViewModel((TestResultViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // localize variables for thread safety
    TestResultViewModel viewModel = this.viewModel;
    String correctAmount = null;

    // The score text is read once per pass. A null view model sets the text to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        correctAmount = viewModel.getCorrectAmount();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.scoreText, correctAmount);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // This is true from construction until the first pass clears the bits, and again after any
    // setter.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigning replaces a pending 0x1 bit. Nothing is lost, because the 0x3 mask in
      // executeBindings also matches 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
