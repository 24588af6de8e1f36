/*
 * Binds one lesson row to a Kanji and a LessonViewModel. The kanji is observed in slot 0, and
 * onFieldChange turns its property changes into dirty bits. executeBindings then refreshes only
 * the label, meaning or star whose mask those bits hit. Both clicks pass through
 * ViewBindings.setClickGuard into _internalCallbackOnClick, which reads the current view model and
 * kanji at click time. A later setViewModel or setKanji therefore takes effect without rebinding
 * the listeners.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

/**
 * Binds one lesson row (item_lesson): character, meaning and star of a kanji; the row opens its
 * detail and the star marks it through the LessonViewModel. Dirty bits are 0x1 kanji, 0x2 view
 * model, 0x4, 0x8 and 0x10 single kanji fields, 0x20 full rebind.
 */
public class LessonItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final CardView cardView;
  private final LinearLayout itemLayout;
  private final TextView kanjiLabel;
  private final TextView meaningLabel;
  private final ImageView starIcon;
  private Kanji kanji;
  private LessonViewModel viewModel;
  private final View.OnClickListener favoriteListener;
  private final View.OnClickListener itemClickListener;
  private long dirtyFlags = -1L;

  public LessonItemBinding(DataBindingComponent bindingComponent, View root) {
    // One observed slot: slot 0, registered for the kanji in setKanji.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.itemLayout = (LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.kanjiLabel = (TextView) bindings[2];
    this.kanjiLabel.setTag(null);
    this.meaningLabel = (TextView) bindings[3];
    this.meaningLabel.setTag(null);
    this.starIcon = (ImageView) bindings[4];
    this.starIcon.setTag(null);
    setRootTag(root);
    // Source ids 2 and 1 are what _internalCallbackOnClick tests: 2 for the star, anything else
    // for the row.
    this.favoriteListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    // Property id 0 means the whole kanji changed and marks every field through 0x1. Id 15
    // refreshes the character, 22 the meaning and 21 the star. For example, a change with id 21
    // sets 0x10, and only the 0x31 mask matches it, so just the star icon is redrawn.
    long bit = fieldId == 0 ? 0x1L : fieldId == 15 ? 0x4L : fieldId == 22 ? 0x8L : fieldId == 21 ? 0x10L : 0L;
    if (bit == 0L) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= bit;
    }
    return true;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    final LessonViewModel viewModelRef = viewModel;
    // With no view model the click is dropped; when a view model is set, a null kanji is still
    // passed on.
    if (viewModelRef == null) {
      return;
    }
    if (sourceId == 2) {
      viewModelRef.markKanji(kanji);
    } else {
      viewModelRef.openKanjiDetail(kanji);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Kanji kanjiRef = kanji;
    // The listeners are final fields created in the constructor, so setting them on the full
    // rebind alone is enough.
    if ((dirtyFlags & 0x20L) != 0) {
      ViewBindings.setClickGuard(this.itemLayout, this.itemClickListener);
      ViewBindings.setClickGuard(this.starIcon, this.favoriteListener);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.kanjiLabel, kanjiRef != null ? kanjiRef.getKanji() : null);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.meaningLabel, kanjiRef != null ? kanjiRef.getMeaning() : null);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // An empty or missing marked value, including a null kanji, counts as unmarked and shows the
      // outlined star; any non-empty value shows the filled one.
      boolean unmarked = TextUtils.isEmpty(kanjiRef != null ? kanjiRef.getMarkedData() : null);
      ImageViewBindingAdapter.setImageDrawable(this.starIcon, getDrawableFromResource(this.starIcon, unmarked ? R.drawable.ic_star_border_black : R.drawable.ic_star_filled_yellow));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (23 == variableId) {
      setKanji((Kanji) variable);
    } else if (43 == variableId) {
      setViewModel((LessonViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setKanji(Kanji kanji) {
    // updateRegistration moves slot 0 from the previous kanji to this one, so only the current
    // kanji's changes reach onFieldChange.
    updateRegistration(0, kanji);
    this.kanji = kanji;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setViewModel(LessonViewModel viewModel) {
    // Bit 0x2 is in none of the masks in executeBindings. The view model is read only by the click
    // callback, so the pass this requests changes no view.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
}
