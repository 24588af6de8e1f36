/*
 * Binds one Sentence row: the furigana text, the romaji and meaning lines, and copy and star icons
 * whose clicks call back into the SentencesViewModel. The sentence is registered as an observable
 * in slot 0, so onFieldChange turns its change notices into dirty bits. The view model is marked
 * only by its setter. executeBindings snapshots and clears the bits under the lock, then updates
 * only the views whose mask matches. The two click listeners are created once in the constructor
 * and attached on the first-bind pass.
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
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesViewModel;
import ludo.app.kanjilearning.model.Sentence;
import ludo.app.kanjilearning.utils.binding.StrokeBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

import se.sytavan.furiganatextview.furiganaview.FuriganaTextView;

/**
 * A sentence row. Bits: 0x1 sentence, 0x2 view model, 0x4 the sentence's markedData (21), 0x8
 * first bind. The romaji and meaning lines follow the view model's hidden flags.
 */
public class SentenceItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout root;
  private final FuriganaTextView furiganaText;
  private final TextView romajiText;
  private final TextView meaningText;
  private final ImageView copyIcon;
  private final ImageView starIcon;
  // variables
  private Sentence sentence;
  private SentencesViewModel viewModel;
  // listeners
  private final View.OnClickListener copyClickListener;
  private final View.OnClickListener starClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public SentenceItemBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 1);
    // Six slots in layout order: root, furigana text, romaji, meaning, copy icon, star icon. The
    // casts below depend on that order.
    final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.furiganaText = (FuriganaTextView) bindings[1];
    this.furiganaText.setTag(null);
    this.romajiText = (TextView) bindings[2];
    this.romajiText.setTag(null);
    this.meaningText = (TextView) bindings[3];
    this.meaningText.setTag(null);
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
   * Source 1 copies the sentence, source 2 flips its star. With no view model the click is
   * ignored.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Both fields are read at click time, so a click uses the current pair. A null sentence is
    // still passed on to the view model.
    Sentence sentence = this.sentence;
    SentencesViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      if (sourceId == 1) {
        viewModel.copySentence(sentence);
      } else {
        viewModel.markSentence(sentence);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 23 sets the sentence and id 43 the view model. A value of the wrong type fails the cast.
    if (23 == variableId) {
      setSentence((Sentence) variable);
    } else if (43 == variableId) {
      setViewModel((SentencesViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setSentence(Sentence sentence) {
    // Moves the slot-0 registration to the new sentence, so change notices from a replaced
    // sentence no longer mark this row.
    updateRegistration(0, sentence);
    this.sentence = sentence;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setViewModel(SentencesViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is taken as a change of the whole sentence (0x1) and field 21 as 0x4. Any other slot
    // or field returns false and schedules nothing.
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
    Sentence sentence = this.sentence;
    SentencesViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x8L) != 0) {
      ViewBindings.setClickGuard(this.copyIcon, copyClickListener);
      ViewBindings.setClickGuard(this.starIcon, starClickListener);
    }
    // 0x9 means the sentence changed or this is the first bind. With a null sentence the three
    // texts keep their old values rather than being cleared.
    if ((dirtyFlags & 0x9L) != 0 && sentence != null) {
      StrokeBindings.bindFurigana(this.furiganaText, sentence.getFurigana());
      TextViewBindingAdapter.setText(this.romajiText, sentence.getKanaRomaji());
      TextViewBindingAdapter.setText(this.meaningText, sentence.getMeaning());
    }
    // 0xa means the view model changed or this is the first bind. Example: isRomajiHidden() true
    // gives romaji GONE, while a null view model shows both lines.
    if ((dirtyFlags & 0xaL) != 0) {
      this.romajiText.setVisibility(viewModel != null && viewModel.isRomajiHidden() ? View.GONE : View.VISIBLE);
      this.meaningText.setVisibility(viewModel != null && viewModel.isMeaningHidden() ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A marked sentence (markedData 1) shows the filled yellow star.
      ImageViewBindingAdapter.setImageDrawable(this.starIcon, getDrawableFromResource(this.starIcon,
          sentence != null && sentence.getMarkedData() == 1 ? R.drawable.ic_star_filled_yellow : R.drawable.ic_star_border_black));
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
      // Setting 0x8 alone is enough, because every mask above (0x8, 0x9, 0xa, 0xd) includes it.
      // One pass then redraws everything.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
