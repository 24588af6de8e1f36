/*
 * Binds the flash-card screen's views to a FlashCardViewModel: four observables on the view model
 * (card number, loading flag, kanji count, ad-loaded flag) drive the progress bar, title, count
 * text, study progress bar and ad view. The pager adapter, ad listener and page listener are wired
 * on the first bind and whenever a new view model is set. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask overlaps them. The toolbar's back button
 * calls onBackPressed on whichever view model is current.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.flashcard.FlashCardPagerAdapter;
import ludo.app.kanjilearning.feature.flashcard.FlashCardViewModel;
import ludo.app.kanjilearning.utils.IntListener;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.binding.AdBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;
import ludo.app.kanjilearning.utils.binding.ViewPagerBindings;

/**
 * Bits in mDirtyFlags: 0x1 card number text, 0x2 loading flag, 0x4 kanji count, 0x8 adLoaded flag, 0x10
 * view model, 0x20 first bind. Bits 0x40 to 0x2000 only record which branch was taken.
 */
public class FlashCardBinding extends ViewDataBinding
  implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final AdView adView;
  private final RelativeLayout container;
  private final ProgressBar progressBar;
  private final TextView titleText;
  private final TextView countText;
  private final ProgressBar studyProgressBar;
  public final Toolbar toolbar;
  public final ViewPager viewPager;
  // variables
  private FlashCardViewModel flashCardViewModel;
  // listeners
  private final View.OnClickListener backClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FlashCardBinding(DataBindingComponent bindingComponent, View view) {
    // The 4 is the number of observable slots, 0 to 3, that executeBindings registers through
    // updateRegistration.
    super(bindingComponent, view, 4);
    // Collects the 8 views of the layout by index; each cast below depends on the view at that
    // index having that type.
    final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    this.adView = (AdView) bindings[5];
    // Clears the tag the layout used to locate this view, now that the reference is held in a
    // field.
    this.adView.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.countText = (TextView) bindings[6];
    this.countText.setTag(null);
    this.studyProgressBar = (ProgressBar) bindings[7];
    this.studyProgressBar.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.toolbar.setTag(null);
    this.viewPager = (ViewPager) bindings[4];
    this.viewPager.setTag(null);
    setRootTag(view);
    // listeners
    this.backClickListener = new OnClickListener(this, 1);
    // Sets the first-bind bit so the first executeBindings pass fills every view.
    invalidateAll();
  }

  private boolean onChangeVisibleFlag(ObservableBoolean visibleFlag, int fieldId) {
    // Only fieldId 0, a change of the whole observable, dirties anything; returning false tells
    // the base class no rebind is needed.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Slot 1 holds the loading flag, so this bit reruns only the count text fade and the study
      // progress bar visibility.
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Slot 0 holds the card number, so this bit recomputes only the progress bar's progress.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeProgressFlag(ObservableBoolean progressFlag, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Slot 3 holds the ad-loaded flag, so this bit reruns only the ad view's visibility.
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  private boolean onChangeCount(ObservableField<String> count, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Slot 2 holds the kanji count, which feeds the progress bar maximum and the title text.
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
    // localize variables for thread safety
    final FlashCardViewModel flashCardViewModel = this.flashCardViewModel;
    // A click before a view model is set, or after it is set to null, does nothing.
    final boolean flashCardViewModelJavaLangObjectNull = (flashCardViewModel) != (null);
    if (flashCardViewModelJavaLangObjectNull) {
      flashCardViewModel.onBackPressed();
    }
  }

  /**
   * Bit 0x10 is in every section mask of executeBindings, so a new view model makes the next pass
   * re-read all four observables and move their registrations off the old ones.
   */
  public void setViewModel(FlashCardViewModel viewModel) {
    this.flashCardViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 43 is the view model's variable id; any other id returns false, so the caller knows this
    // layout has no such variable.
    if (43 == variableId) {
      setViewModel((FlashCardViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * localFieldId matches the slot registered in executeBindings(): 0 card number, 1 loading flag, 2 count, 3
   * ad-loaded.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeCount((ObservableField<String>) object, fieldId);
      case 3:
        return onChangeProgressFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and zeroing the flags inside the lock means a change that arrives during the pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // localize variables for thread safety
    final FlashCardViewModel flashCardViewModel = this.flashCardViewModel;
    boolean countTextVisible = false;
    String progressText;
    ToggleListener loadAd;
    String kanjiCountText;
    FlashCardPagerAdapter adapter;
    IntListener listener;
    String wordsLabel;
    int adVisibility;
    boolean progressTextEmpty;
    boolean kanjiCountEmpty;
    int studyProgressVisibility;

    // 0x3f covers the six input bits; when none is set, every value falls to its default and each
    // apply step below is skipped by its own mask.
    if ((dirtyFlags & 0x3fL) != 0L) {
      // 0x31 is first bind, view model or card number; for example, a card-number change alone
      // (0x1) reaches here and later updates only the progress.
      long progressDirty = dirtyFlags & 0x31L;
      if (progressDirty != 0L) {
        ObservableField<String> cardNumber;
        if (flashCardViewModel != null) {
          cardNumber = flashCardViewModel.getCardNumber();
        } else {
          cardNumber = null;
        }
        // Registers slot 0 on the current observable so its changes reach onFieldChange; a null
        // value leaves the slot with nothing to observe.
        updateRegistration(0, cardNumber);
        if (cardNumber != null) {
          progressText = cardNumber.get();
        } else {
          progressText = null;
        }
        progressTextEmpty = TextUtils.isEmpty(progressText);
        if (progressDirty != 0L) {
          if (progressTextEmpty) {
            // Bit 0x1000 is set only for non-empty text and later gates Integer.parseInt, so an
            // empty or null card number never reaches the parse.
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
      } else {
        progressText = null;
        progressTextEmpty = false;
      }

      // The adapter, ad listener and page listener are fetched only on first bind or a new view
      // model, the same 0x30 mask as their apply step below.
      if ((dirtyFlags & 0x30L) != 0L && flashCardViewModel != null) {
        adapter = flashCardViewModel.getAdapter();
        loadAd = flashCardViewModel.loadAd();
        listener = flashCardViewModel.getListener();
      } else {
        adapter = null;
        loadAd = null;
        listener = null;
      }

      long loadingDirty = dirtyFlags & 0x32L;
      if (loadingDirty != 0L) {
        ObservableBoolean progressFlag;
        if (flashCardViewModel != null) {
          progressFlag = flashCardViewModel.getProgress();
        } else {
          progressFlag = null;
        }
        updateRegistration(1, progressFlag);
        boolean loading;
        if (progressFlag != null) {
          loading = progressFlag.get();
        } else {
          loading = false;
        }
        if (loadingDirty != 0L) {
          dirtyFlags |= loading ? 0x800L : 0x400L;
        }
        // While loading, the count text is faded out and the study progress bar is shown; when
        // loading ends, both flip.
        countTextVisible = !loading;
        studyProgressVisibility = loading ? View.VISIBLE : View.GONE;
      } else {
        // These defaults are never applied, because the apply step for these values uses the same
        // 0x32 mask.
        studyProgressVisibility = 0;
        countTextVisible = false;
      }

      long countDirty = dirtyFlags & 0x34L;
      if (countDirty != 0L) {
        ObservableField<String> kanjiCount;
        if (flashCardViewModel != null) {
          kanjiCount = flashCardViewModel.getKanjiCount();
        } else {
          kanjiCount = null;
        }
        updateRegistration(2, kanjiCount);
        if (kanjiCount != null) {
          kanjiCountText = kanjiCount.get();
        } else {
          kanjiCountText = null;
        }
        // Formats R.string.x_words with the count text, which is null when the view model or its
        // count is null.
        wordsLabel = titleText.getResources().getString(R.string.x_words, kanjiCountText);
        kanjiCountEmpty = TextUtils.isEmpty(kanjiCountText);
        if (countDirty != 0L) {
          // Bit 0x40 marks a non-empty count and gates the parse into the progress bar maximum.
          dirtyFlags |= kanjiCountEmpty ? 0x80L : 0x40L;
        }
      } else {
        wordsLabel = null;
        kanjiCountText = null;
        kanjiCountEmpty = false;
      }

      long adDirty = dirtyFlags & 0x38L;
      if (adDirty != 0L) {
        ObservableBoolean adLoaded = flashCardViewModel != null ? flashCardViewModel.getAdLoaded() : null;
        // Registers slot 3 on the ad-loaded flag, so its changes arrive through
        // onChangeProgressFlag.
        updateRegistration(3, adLoaded);
        boolean adLoadedGet;
        if (adLoaded != null) {
          adLoadedGet = adLoaded.get();
        } else {
          adLoadedGet = false;
        }
        if (adDirty != 0L) {
          dirtyFlags |= adLoadedGet ? 0x200L : 0x100L;
        }
        // The ad view is visible only while the adLoaded flag is true, and GONE otherwise.
        adVisibility = adLoadedGet ? View.VISIBLE : View.GONE;
      } else {
        adVisibility = 0;
      }
    } else {
      progressText = null;
      loadAd = null;
      kanjiCountText = null;
      adapter = null;
      listener = null;
      wordsLabel = null;
      adVisibility = 0;
      progressTextEmpty = false;
      kanjiCountEmpty = false;
      studyProgressVisibility = 0;
    }

    // For example, card number "3" and kanji count "10" give progress 3 and maximum 10; an empty
    // text leaves its value at 0.
    int progress = (dirtyFlags & 0x1000L) != 0L ? Integer.parseInt(progressText) : 0;
    int maxCount = (dirtyFlags & 0x40L) != 0L ? Integer.parseInt(kanjiCountText) : 0;
    long countFlags = dirtyFlags & 0x34L;
    // Zeroes the maximum when the count section was skipped or its text is empty; the maximum is
    // applied only when countFlags is non-zero.
    if (countFlags == 0L || kanjiCountEmpty) {
      maxCount = 0;
    }
    long progressFlags = dirtyFlags & 0x31L;
    if (progressFlags == 0L || progressTextEmpty) {
      progress = 0;
    }

    if ((dirtyFlags & 0x38L) != 0L) {
      this.adView.setVisibility(adVisibility);
    }
    // Runs on first bind or a new view model; with a null view model, the pager gets a null
    // adapter and the helpers get null listeners.
    if ((dirtyFlags & 0x30L) != 0L) {
      AdBindings.bindAdListener(this.adView, loadAd);
      this.viewPager.setAdapter(adapter);
      ViewPagerBindings.addPageChangeListener(this.viewPager, listener);
    }
    if (countFlags != 0L) {
      // The maximum is set before the progress in the same pass, since ProgressBar clamps progress
      // to its current maximum.
      this.progressBar.setMax(maxCount);
      TextViewBindingAdapter.setText(this.titleText, wordsLabel);
    }
    if (progressFlags != 0L) {
      this.progressBar.setProgress(progress);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      // Both views are driven by the same loading value read in this pass.
      ViewBindings.fadeOutAnimated(this.countText, countTextVisible, 2200);
      this.studyProgressBar.setVisibility(studyProgressVisibility);
    }
    // Only the first-bind bit updates the toolbar, since the back listener is a final field
    // created in the constructor.
    if ((dirtyFlags & 0x20L) != 0L) {
      ViewBindings.setNavigationClickGuard(this.toolbar, backClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the first-bind bit left by invalidateAll, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Replacing the flags instead of OR-ing them is enough, because 0x20 appears in every apply
      // mask, so one full pass covers every other bit.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
