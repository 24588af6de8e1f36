/*
 * Shows one Radical in three text views of a row. setRadical stores the radical, sets bit 0x1 and
 * asks for a rebind. The framework then calls executeBindings, which copies the radical's kanji,
 * reading and meaning text, or writes null to all three when no radical is set. The constructor
 * calls invalidateAll, so the first pass runs even before a radical arrives.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.model.Radical;

/**
 * A radical row of the kanji detail dialog. Bits: 0x1 radical, 0x2 first bind.
 */
public class DialogRadicalItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout root;
  private final TextView kanjiText;
  private final TextView readingText;
  private final TextView meaningText;
  // variables
  private Radical radical;
  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogRadicalItemBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    // Maps 4 views, indices 0 to 3; setTag(null) on each then clears the binding tags that
    // mapBindings used to find them.
    final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.kanjiText = (TextView) bindings[1];
    this.kanjiText.setTag(null);
    this.readingText = (TextView) bindings[2];
    this.readingText.setTag(null);
    this.meaningText = (TextView) bindings[3];
    this.meaningText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 23 is "item" in DataBinderMapper's id table; any other id returns false and changes nothing.
    if (23 == variableId) {
      setRadical((Radical) variable);
      return true;
    }
    return false;
  }

  public void setRadical(Radical radical) {
    this.radical = radical;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The radical is never registered for observation, so edits inside a Radical do not refresh
    // the row; setRadical has to be called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Radical radical = this.radical;
    // 0x3 covers a new radical (0x1) and the first or full rebind (0x2), the only two bits this
    // binding uses.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.kanjiText, radical != null ? radical.getKanji() : null);
      TextViewBindingAdapter.setText(this.readingText, radical != null ? radical.getReading() : null);
      TextViewBindingAdapter.setText(this.meaningText, radical != null ? radical.getMeaningText() : null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
