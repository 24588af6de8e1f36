/*
 * Shows two plain strings, a pronunciation and a meaning, in two text views. Each setter stores
 * its string, sets its own bit and requests a rebind. executeBindings then sets only the text
 * whose bit, or the first-bind bit 0x4, is set. The strings are not observable, so a new value
 * shows only when its setter is called again.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ReadingMeaningBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final RelativeLayout root;
  private final TextView pronunciationText;
  private final TextView meaningText;
  // variables
  private String pronunciation;
  private String meaning;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ReadingMeaningBinding(DataBindingComponent bindingComponent, View view) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, view, 0);
    final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.pronunciationText = (TextView) bindings[1];
    this.pronunciationText.setTag(null);
    this.meaningText = (TextView) bindings[2];
    this.meaningText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 11 is the pronunciation and 16 is the meaning; any other id returns false.
    if (11 == variableId) {
      setPronunciation((String) variable);
    } else if (16 == variableId) {
      setMeaning((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setMeaning(String meaning) {
    this.meaning = meaning;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public void setPronunciation(String pronunciation) {
    this.pronunciation = pronunciation;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // localize variables for thread safety
    String pronunciation = this.pronunciation;
    String meaning = this.meaning;

    // 0x5 is pronunciation or first bind and 0x6 is meaning or first bind, so setting only the
    // meaning leaves the pronunciation text untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.pronunciationText, pronunciation);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.meaningText, meaning);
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
      // 0x4 is in both masks, so this single bit makes the next pass set both texts.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
