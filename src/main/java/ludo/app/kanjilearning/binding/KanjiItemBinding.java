/*
 * Binds one Kanji and a MainViewModel to a card that shows the kanji, its meaning and a star icon,
 * and passes taps on to the view model. Setters and field-change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Bit 0x1 stands for the whole kanji, 0x2 for the view model,
 * 0x4, 0x8 and 0x10 for single kanji fields, and 0x20 for a full refresh. Taps come back through
 * _internalCallbackOnClick, which reads the view model at the moment of the tap.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.feature.main.MainViewModel;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

public class KanjiItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final CardView cardView;

  private final LinearLayout itemLayout;

  private final TextView kanjiLabel;

  private final TextView meaningLabel;

  private final ImageView starIcon;

  // variables
  private Kanji kanji;

  private MainViewModel viewModel;

  // listeners
  private final View.OnClickListener favoriteListener;

  private final View.OnClickListener itemClickListener;

  /**
   * Pending change bits, guarded by synchronized(this). The field starts with every bit set, but
   * the constructor's invalidateAll replaces that with 0x20 before any binding runs.
   */
  private long dirtyFlags = -1L;

  public KanjiItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observable slot, local field 0, which setKanji registers the Kanji in.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.itemLayout = (android.widget.LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.kanjiLabel = (android.widget.TextView) bindings[2];
    this.kanjiLabel.setTag(null);
    this.meaningLabel = (android.widget.TextView) bindings[3];
    this.meaningLabel.setTag(null);
    this.starIcon = (android.widget.ImageView) bindings[4];
    this.starIcon.setTag(null);
    setRootTag(root);
    // listeners
    this.favoriteListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Schedules the first pass with only the full-refresh bit set, so the click guards get
    // attached.
    invalidateAll();
  }

  /**
   * {@inheritdoc}
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the registered Kanji, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeKanji((Kanji) object, fieldId);
    }
    return false;
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // Both branches copy the fields first and do nothing while the view model is null; a null
    // kanji is still passed on.
    switch(sourceId) {
      case 2: {
        final MainViewModel viewModelRef = viewModel;
        final Kanji kanjiRef = kanji;
        final boolean viewModelJavaLangObjectNull = (viewModelRef) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelRef.onKanjiToggled(kanjiRef);
        }
        break;
      }
      case 1: {
        final MainViewModel viewModelRef = viewModel;
        final Kanji kanjiRef = kanji;
        final boolean viewModelJavaLangObjectNull = (viewModelRef) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelRef.openKanjiDetail(kanjiRef);
        }
        break;
      }
    }
  }

  /**
   * {@inheritdoc}
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the bits and clearing them under the lock means a change that arrives during this
    // pass sets new bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    final Kanji kanjiRef = kanji;
    final MainViewModel viewModelRef = viewModel;
    String kanjiLabelKanjiKanji = null;
    String kanjiMarkedDataKanjiMarkedData = null;
    Drawable starIconKanjiMarkedIsStarStarIconStarFilledYellowStarIconStarBorderBlackStarIconStarFilledYellowStarIconStarBorderBlackKanjiMarkedIsStarStarIconStarFilledYellowStarIconStarBorderBlack = null;
    boolean kanjiMarkedDataKanjiIsEmpty = false;
    int starIconKanjiMarkedIsStarDrawableStarIconStarFilledYellowDrawableStarIconStarBorderBlack = 0;
    String meaningLabelKanjiMeaning = null;

    // 0x3d is every bit except 0x2. Changing only the view model therefore updates no view, since
    // clicks read it later.
    if ((dirtyFlags & 0x3dL) != 0) {



      // 0x29 covers a full refresh, field bit 0x8 or a new kanji. A null kanji gives the meaning
      // label null text.
      if (((dirtyFlags & 0x29L) != 0)) {
        // read kanji != null ? kanji.getMeaning() : null
        meaningLabelKanjiMeaning = ((kanjiRef) != (null)) ? kanjiRef.getMeaning() : null;
      }
      else {
        meaningLabelKanjiMeaning = null;
      }
      

      // Same pattern as the meaning, with field bit 0x4 in place of 0x8, for the kanji label.
      if (((dirtyFlags & 0x25L) != 0)) {
        // read kanji != null ? kanji.getKanji() : null
        kanjiLabelKanjiKanji = ((kanjiRef) != (null)) ? kanjiRef.getKanji() : null;
      }
      else {
        kanjiLabelKanjiKanji = null;
      }
      

      // 0x31 uses field bit 0x10. Null marked data picks ic_star_border_black, and any non-empty
      // string picks ic_star_filled_yellow.
      if (((dirtyFlags & 0x31L) != 0)) {
        if (((dirtyFlags & 0x31L) != 0)) {
          // read kanji.markedData (kanji != null ? kanji.getMarkedData() : null)
          kanjiMarkedDataKanjiMarkedData = (kanjiRef != null) ? kanjiRef.getMarkedData() : null;
          // read TextUtils.isEmpty(kanji.markedData)
          kanjiMarkedDataKanjiIsEmpty = TextUtils.isEmpty(kanjiMarkedDataKanjiMarkedData);

          if ((dirtyFlags & 0x31L) != 0) {
            if (kanjiMarkedDataKanjiIsEmpty) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
          }


            // read !TextUtils.isEmpty(kanji.markedData) ? star_icon_star_filled_yellow : star_icon_star_border_black
            starIconKanjiMarkedIsStarDrawableStarIconStarFilledYellowDrawableStarIconStarBorderBlack = kanjiMarkedDataKanjiIsEmpty ? R.drawable.ic_star_border_black : R.drawable.ic_star_filled_yellow;
        }
        // read the drawable resource chosen for the star icon
        starIconKanjiMarkedIsStarStarIconStarFilledYellowStarIconStarBorderBlackStarIconStarFilledYellowStarIconStarBorderBlackKanjiMarkedIsStarStarIconStarFilledYellowStarIconStarBorderBlack = getDrawableFromResource(starIcon, starIconKanjiMarkedIsStarDrawableStarIconStarFilledYellowDrawableStarIconStarBorderBlack);
      }
    }
    // Both listeners are final, so they are attached only on a full refresh and not on each data
    // change.
    if ((dirtyFlags & 0x20L) != 0) {

      ViewBindings.setClickGuard(this.itemLayout, this.itemClickListener);
      ViewBindings.setClickGuard(this.starIcon, this.favoriteListener);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      TextViewBindingAdapter.setText(this.kanjiLabel, kanjiLabelKanjiKanji);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      TextViewBindingAdapter.setText(this.meaningLabel, meaningLabelKanjiMeaning);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.starIcon, starIconKanjiMarkedIsStarStarIconStarFilledYellowStarIconStarBorderBlackStarIconStarFilledYellowStarIconStarBorderBlackKanjiMarkedIsStarStarIconStarFilledYellowStarIconStarBorderBlack);
    }
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts, including 0x2 on its own, even though that bit updates no view.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * {@inheritdoc}
   */
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x20 is part of every mask in executeBindings, so earlier
        // bits are covered anyway.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * {@inheritdoc}
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 23 and 43 match the ones the setters pass to notifyPropertyChanged. Any other id leaves
    // the binding untouched and returns false.
    if (23 == variableId) {
      setKanji((Kanji) variable);
    }
    else if (43 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKanji(Kanji kanji) {
    // Moves change observation from the previous Kanji to this one under local field 0, so
    // onChangeKanji receives its later field changes.
    updateRegistration(0, kanji);
    this.kanji = kanji;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setViewModel(MainViewModel viewModel) {
    // There is no registration here: the view model is not observed, only read when a tap arrives.
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  private boolean onChangeKanji(Kanji kanji, int fieldId) {
    // Field id 0 means the whole object changed and sets 0x1, which is in every view mask. Ids 15,
    // 22 and 21 set 0x4, 0x8 and 0x10, which refresh only the kanji label, the meaning label or
    // the star.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == 15) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == 22) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 21) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    // Unknown field ids return false and request no rebind.
    return false;
  }
}
