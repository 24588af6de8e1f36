/*
 * Binds one Word row: the ruby reading shown as furigana, the type and senses lines, and copy and
 * star icons whose clicks call back into the VocabularyViewModel. The word is registered as an
 * observable in slot 0, so its change notices become dirty bits through onFieldChange.
 * executeBindings snapshots and clears the bits under the lock, then updates each group of views
 * only when its mask matches. None of the masks matches the view model's bit 0x2, and the model is
 * read only when a click arrives.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyViewModel;
import ludo.app.kanjilearning.model.Word;
import ludo.app.kanjilearning.utils.binding.StrokeBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

import se.sytavan.furiganatextview.furiganaview.FuriganaTextView;

/**
 * A word row: the word with its reading as furigana, its type and senses. Bits: 0x1 word, 0x2 view
 * model, 0x4 the word's markedData (21), 0x8 first bind.
 */
public class VocabularyItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout root;
  private final FuriganaTextView furiganaText;
  private final TextView typeText;
  private final TextView sensesText;
  private final ImageView copyIcon;
  private final ImageView starIcon;
  // variables
  private Word word;
  private VocabularyViewModel viewModel;
  // listeners
  private final View.OnClickListener copyClickListener;
  private final View.OnClickListener starClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public VocabularyItemBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 1);
    // Six slots in layout order: root, furigana text, type, senses, copy icon, star icon. The
    // casts below depend on that order.
    final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.furiganaText = (FuriganaTextView) bindings[1];
    this.furiganaText.setTag(null);
    this.typeText = (TextView) bindings[2];
    this.typeText.setTag(null);
    this.sensesText = (TextView) bindings[3];
    this.sensesText.setTag(null);
    this.copyIcon = (ImageView) bindings[4];
    this.copyIcon.setTag(null);
    this.starIcon = (ImageView) bindings[5];
    this.starIcon.setTag(null);
    setRootTag(view);
    // listeners
    this.copyClickListener = new OnClickListener(this, 1);
    this.starClickListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Source 1 copies the word, source 2 flips its star. With no view model the click is
   * ignored.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Both fields are read at click time, so a view model set after binding still receives clicks.
    // A null word is passed on unchanged.
    Word word = this.word;
    VocabularyViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      if (sourceId == 1) {
        viewModel.copyWord(word);
      } else {
        viewModel.markWord(word);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 23 sets the word and id 43 the view model. A value of the wrong type fails the cast.
    if (23 == variableId) {
      setWord((Word) variable);
    } else if (43 == variableId) {
      setViewModel((VocabularyViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setWord(Word word) {
    // Moves the slot-0 registration to the new word, so a replaced word's notices stop marking
    // this row.
    updateRegistration(0, word);
    this.word = word;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setViewModel(VocabularyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 counts as a change of the whole word (0x1) and field 21 as 0x4. Other slots or
    // fields return false and trigger no rebind.
    if (localFieldId == 0 && (fieldId == 0 || fieldId == 21)) {
      synchronized (this) {
        mDirtyFlags |= fieldId == 0 ? 0x1L : 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Word word = this.word;

    // Only the initial value and invalidateAll set 0x8, never a setter, so the guarded listeners
    // are attached once and then kept.
    if ((dirtyFlags & 0x8L) != 0) {
      ViewBindings.setClickGuard(this.copyIcon, copyClickListener);
      ViewBindings.setClickGuard(this.starIcon, starClickListener);
    }
    // 0x9 means the word changed or this is the first bind. With a null word the texts keep their
    // old values.
    if ((dirtyFlags & 0x9L) != 0 && word != null) {
      StrokeBindings.bindFurigana(this.furiganaText, word.getRuby());
      TextViewBindingAdapter.setText(this.typeText, word.getType());
      TextViewBindingAdapter.setText(this.sensesText, word.getSenses());
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A marked word (markedData 1) shows the filled yellow star.
      ImageViewBindingAdapter.setImageDrawable(this.starIcon, getDrawableFromResource(this.starIcon,
          word != null && word.getMarkedData() == 1 ? R.drawable.ic_star_filled_yellow : R.drawable.ic_star_border_black));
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
      // Every mask used (0x8, 0x9, 0xd) includes 0x8, so this single bit makes the next pass
      // redraw the whole row.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
