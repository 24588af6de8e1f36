/*
 * Binds one radical row: the Radical is observed in slot 0. A change to the whole object, or to
 * field id 26, 28, 22 or 21, sets its own bit, so executeBindings refreshes only the meaning,
 * reading, kanji text or star icon that changed. The star's drawable depends on whether the
 * radical's translation is empty. Clicking the star calls markRadical and clicking the row calls
 * openKanjiDetail on the view model, each with the bound radical.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalViewModel;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

public class RadicalItemBinding extends ViewDataBinding
  implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout itemLayout;
  private final TextView meaningText;
  private final TextView readingText;
  private final TextView kanjiText;
  private final ImageView starIcon;
  // variables
  private Radical radical;
  private KanjiRadicalViewModel viewModel;
  // listeners
  private final View.OnClickListener favoriteClickListener;
  private final View.OnClickListener itemClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public RadicalItemBinding(DataBindingComponent bindingComponent, View view) {
    // One observable slot, used by the Radical itself.
    super(bindingComponent, view, 1);
    final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
    this.itemLayout = (LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.meaningText = (TextView) bindings[1];
    this.meaningText.setTag(null);
    this.readingText = (TextView) bindings[2];
    this.readingText.setTag(null);
    this.kanjiText = (TextView) bindings[3];
    this.kanjiText.setTag(null);
    this.starIcon = (ImageView) bindings[4];
    this.starIcon.setTag(null);
    setRootTag(view);
    // listeners
    this.favoriteClickListener = new OnClickListener(this, 1);
    this.itemClickListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  private boolean onChangeRadical(Radical radical, int fieldId) {
    // fieldId 0 means the whole radical changed; it sets bit 0x1, which is in every text and star
    // mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Each specific field id dirties one output: 26 the meaning text, 28 the reading, 22 the kanji
    // and 21 the star.
    if (fieldId == 26) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == 28) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 22) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 21) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
    Radical radical;
    KanjiRadicalViewModel viewModel;
    switch (_sourceId) {
      case 1: {
        // Both cases read the fields at click time, so the latest bound radical, possibly null, is
        // passed to the view model.
        radical = this.radical;
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.markRadical(radical);
        }
        break;
      }
      case 2: {
        radical = this.radical;
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.openKanjiDetail(radical);
        }
        break;
      }
      default:
        break;
    }
  }

  public void setRadical(Radical radical) {
    // Moves the slot-0 observer to the new radical before storing it, so changes to the old
    // radical no longer dirty this row.
    updateRegistration(0, radical);
    this.radical = radical;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 23 is the radical's variable id, the same id that setVariable checks.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setViewModel(KanjiRadicalViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 is in none of the masks in executeBindings, so a new view model redraws nothing;
      // only the click handlers read it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      setRadical((Radical) variable);
    } else if (43 == variableId) {
      setViewModel((KanjiRadicalViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeRadical((Radical) object, fieldId);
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
    // localize variables for thread safety
    Radical radical = this.radical;
    Drawable starDrawable = null;
    String english;
    String reading;
    String kanji;

    // 0x7d covers every input bit except the view model's 0x2.
    if ((dirtyFlags & 0x7dL) != 0L) {
      // For example, a change to field 26 (0x4) meets only the 0x45 mask, so only the meaning text
      // is read here and set below.
      english = (dirtyFlags & 0x45L) != 0L && radical != null ? radical.getMeaningText() : null;
      reading = (dirtyFlags & 0x49L) != 0L && radical != null ? radical.getReading() : null;
      kanji = (dirtyFlags & 0x51L) != 0L && radical != null ? radical.getKanji() : null;
      long starDirty = dirtyFlags & 0x61L;
      if (starDirty != 0L) {
        // A null or empty translation picks the border star; any non-empty text picks the filled
        // yellow star.
        boolean marked = !TextUtils.isEmpty(radical != null ? radical.getTranslation() : null);
        if (starDirty != 0L) {
          dirtyFlags |= marked ? 0x100L : 0x80L;
        }
        ImageView icon;
        int iconRes;
        if (marked) {
          icon = this.starIcon;
          iconRes = R.drawable.ic_star_filled_yellow;
        } else {
          icon = this.starIcon;
          iconRes = R.drawable.ic_star_border_black;
        }
        // Loads the chosen drawable through the star view, so it comes from that view's own
        // resources.
        starDrawable = getDrawableFromResource(icon, iconRes);
      }
    } else {
      english = null;
      reading = null;
      kanji = null;
      starDrawable = null;
    }

    // Click guards are set only on first bind, since both listeners are final fields created in
    // the constructor.
    if ((dirtyFlags & 0x40L) != 0L) {
      ViewBindings.setClickGuard(this.itemLayout, itemClickListener);
      ViewBindings.setClickGuard(this.starIcon, favoriteClickListener);
    }
    if ((dirtyFlags & 0x45L) != 0L) {
      TextViewBindingAdapter.setText(this.meaningText, english);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      TextViewBindingAdapter.setText(this.readingText, reading);
    }
    if ((dirtyFlags & 0x51L) != 0L) {
      TextViewBindingAdapter.setText(this.kanjiText, kanji);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.starIcon, starDrawable);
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x40 is in every apply mask, so setting it alone makes the next pass refresh every
      // view and both click guards.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }
}
