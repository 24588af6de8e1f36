package ludo.app.kanjilearning.binding;

import android.databinding.ViewDataBinding;
import android.databinding.b.a.a_2;
import android.databinding.f;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.feature.selection.SelectionPresenter;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

/**
 * Bits: 0x1 word, 0x2 view model, 0x4 first bind.
 */
public class WordItemBinding extends ViewDataBinding
  implements a_2.a_3 {
  private static final ViewDataBinding.b_2 sIncludes = null;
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

  public WordItemBinding(f bindingComponent, View view) {
    super(bindingComponent, view, 0);
    final Object[] bindings = a(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    a(view);
    // listeners
    this.clickListener = new a_2(this, 1);
    initDirtyFlags();
  }

  /**
   * Reads the word and view model at click time, so select gets the current word, null included.
   * With no view model the click is ignored.
   */
  @Override
  public final void a(int _sourceId, View callbackArg_0) {
    // localize variables for thread safety
    final String word = this.word;
    final SelectionPresenter viewModel = this.viewModel;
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
    a(23);
    super.g();
  }

  /**
   * Bit 0x2 appears in no mask of d(), since only the click handler uses the view model.
   */
  public void setViewModel(SelectionPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    a(43);
    super.g();
  }

  @Override
  public boolean a(int variableId, Object variable) {
    boolean variableSet = true;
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
  protected boolean a(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void d() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // localize variables for thread safety
    String word = this.word;

    // The click listener is attached once, on the first pass.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.setListener(this.root, clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.a.e.a(this.label, word);
    }
  }

  @Override
  public boolean e() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void initDirtyFlags() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    g();
  }
}
