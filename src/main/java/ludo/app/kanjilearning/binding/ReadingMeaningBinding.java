package ludo.app.kanjilearning.binding;

import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Bits: 0x1 pronunciation, 0x2 meaning, 0x4 first bind. There are no observable fields, so only
 * the two setters mark work.
 */
public class ReadingMeaningBinding extends ViewDataBinding {
  private static final ViewDataBinding.b_2 sIncludes = null;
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

  public ReadingMeaningBinding(f bindingComponent, View view) {
    super(bindingComponent, view, 0);
    final Object[] bindings = a(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.pronunciationText = (TextView) bindings[1];
    this.pronunciationText.setTag(null);
    this.meaningText = (TextView) bindings[2];
    this.meaningText.setTag(null);
    a(view);
    initDirtyFlags();
  }

  @Override
  public boolean a(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 11 and 16 select the setters; any other id returns false.
    if (11 == variableId) {
      setPronunciation((String) variable);
    } else if (16 == variableId) {
      setMeaning((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Always false, because this layout watches no observable object.
   */
  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setMeaning(String meaning) {
    this.meaning = meaning;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    a(16);
    super.g();
  }

  public void setPronunciation(String pronunciation) {
    this.pronunciation = pronunciation;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    a(11);
    super.g();
  }

  @Override
  protected void d() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // localize variables for thread safety
    String pronunciation = this.pronunciation;
    String meaning = this.meaning;

    // Each text is set when its own variable changes or on the first pass, so setting the meaning
    // leaves the pronunciation view untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      android.databinding.a.e.a(this.pronunciationText, pronunciation);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      android.databinding.a.e.a(this.meaningText, meaning);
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
