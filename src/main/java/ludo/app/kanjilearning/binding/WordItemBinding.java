/*
 * Shows one word in a clickable row and passes it to a SelectionPresenter when the row is clicked.
 * setWord and setViewModel store their value, set a bit and request a rebind. executeBindings sets
 * the label for bit 0x1 or 0x4, and sets the click guard only for the first-bind bit 0x4. The
 * click handler reads the word and the presenter at click time, so a presenter set after binding
 * is still used.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.feature.selection.SelectionPresenter;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

public class WordItemBinding extends ViewDataBinding
  implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout root;
  private final TextView label;
  // variables
  private String word;
  private SelectionPresenter viewModel;
  // listeners
  private final View.OnClickListener clickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public WordItemBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    setRootTag(view);
    // listeners
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
    // localize variables for thread safety
    final String word = this.word;
    final SelectionPresenter viewModel = this.viewModel;
    // With no presenter set, the click is dropped; when a presenter exists, a null word is still
    // passed on.
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.select(word);
    }
  }

  public void setWord(String word) {
    this.word = word;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 23 is the word's variable id, the same id that setVariable checks.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  /**
   * Bit 0x2 appears in no mask of executeBindings(), since only the click handler uses the view model.
   */
  public void setViewModel(SelectionPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 23 or 43 returns false, so the caller knows this layout lacks that
    // variable.
    if (23 == variableId) {
      setWord((String) variable);
    } else if (43 == variableId) {
      setViewModel((SelectionPresenter) variable);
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
    String word = this.word;

    // The root's click guard is set only on first bind, since the listener is final and never
    // replaced.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.setClickGuard(this.root, clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.label, word);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is in both masks, so the next pass sets the click guard and the label.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
