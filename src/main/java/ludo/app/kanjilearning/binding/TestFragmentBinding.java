/*
 * Binds the test screen layout to a TestViewModel: the constructor pulls seventeen views out of
 * the inflated root, and executeBindings copies the view model's observable values into those
 * views. A single long, dirtyFlags, records what must be refreshed: bits 0x1 through 0x400 belong
 * to the eleven observables registered in slots 0 to 10, 0x800 to a new view model and 0x1000 to a
 * full invalidation. Observable callbacks arrive through onFieldChange, which dispatches to a
 * per-slot method that sets the matching bit. The framework then calls executeBindings, which
 * takes and clears the flags under the lock. Clicks on the toolbar navigation and the next button
 * come back through _internalCallbackOnClick and are forwarded to the current view model.
 */
package ludo.app.kanjilearning.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.test.TestPagerAdapter;
import ludo.app.kanjilearning.feature.test.TestViewModel;
import ludo.app.kanjilearning.utils.IntListener;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.binding.AdBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;
import ludo.app.kanjilearning.utils.binding.ViewPagerBindings;
import ludo.app.kanjilearning.widget.viewpager.UnSwipeViewPager;

public class TestFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and resolves every view from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings places them at the given
     * indices of its result array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 15 and 16 follow the 0 to 14 range used by the bound views, which is why the
        // constructor asks for a 17-slot array.
        sViewsWithIds.put(R.id.layout_question_amount, 15);
        sViewsWithIds.put(R.id.layout_test_container, 16);
    }
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout questionAmountLayout;
    @NonNull
    public final FrameLayout testContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View overlayView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout controlsLayout;
    @NonNull
    private final TextView questionText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout hintContainer;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView counterText;
    @NonNull
    private final TextView progressText;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final UnSwipeViewPager viewPager;
    // variables
    @Nullable
    private TestViewModel viewModel;
    // values
    private long dirtyFlags = -1L;
    // click listeners
    private final View.OnClickListener navigationClickListener;
    /**
     * Both listeners call back into _internalCallbackOnClick with id 1 (navigation) or 2 (next),
     * and the callback reads the viewModel field at click time, so they stay valid when the view
     * model is replaced.
     */
    private final View.OnClickListener nextClickListener;

    /**
     * Wires the views found by mapBindings into the fields, creates the two click callbacks and
     * finally calls invalidateAll, so the binding schedules a full first pass as soon as it is
     * constructed.
     */
    public TestFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The third argument, 11, is the number of local observable slots, matching the
        // registrations 0 to 10 made in executeBindings.
        super(bindingComponent, root, 11);
        // The returned array is indexed by positions fixed in the layout: 0 is the root, 1 to 14
        // the bound views, 15 and 16 the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[14];
        // Each bound view's tag is cleared once it has been located, so the layout's binding tags
        // do not stay on the views; the id-only views at 15 and 16 are not touched.
        this.adView.setTag(null);
        this.questionAmountLayout = (LinearLayout) bindings[15];
        this.testContainer = (FrameLayout) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView = (View) bindings[12];
        this.overlayView.setTag(null);
        this.progressBar = (ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.controlsLayout = (RelativeLayout) bindings[2];
        this.controlsLayout.setTag(null);
        this.questionText = (TextView) bindings[3];
        this.questionText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.hintContainer = (LinearLayout) bindings[6];
        this.hintContainer.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.counterText = (TextView) bindings[8];
        this.counterText.setTag(null);
        this.progressText = (TextView) bindings[9];
        this.progressText.setTag(null);
        this.nextButton = (TextView) bindings[11];
        this.nextButton.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.viewPager = (UnSwipeViewPager) bindings[10];
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.navigationClickListener = new OnClickListener(this, 1);
        this.nextClickListener = new OnClickListener(this, 2);
        // Replaces the initial -1 with just bit 0x1000 and schedules the first pass, which reads
        // every observable and is also the only pass that attaches the click guards.
        invalidateAll();
    }

    /**
     * Slot 0. A fieldId of 0 means the whole observable changed, which is what ObservableBoolean
     * reports on set. Bit 0x1 makes the next pass re-read the answered state for the next button
     * and the overlay. Any other fieldId returns false so no rebind is requested.
     */
    private boolean onChangeViewModelCanProceed(final ObservableBoolean viewModelCanProceed, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2; bit 0x4 refreshes only the question text view.
     */
    private boolean onChangeViewModelQuestionText(final ObservableField<String> viewModelQuestionText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10; bit 0x400 makes the pager move to the new question index.
     */
    private boolean onChangeViewModelPosition(final ObservableInt viewModelPosition, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1; bit 0x2 refreshes the visibility of the hint text and its container together.
     */
    private boolean onChangeViewModelHintVisible(final ObservableBoolean viewModelHintVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5; bit 0x20 refreshes the title text.
     */
    private boolean onChangeViewModelTitle(final ObservableField<String> viewModelTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 3, which executeBindings registers for isFinished(); bit 0x8 toggles the
     * controls layout against the progress text.
     */
    private boolean onChangeViewModelProgressVisible(final ObservableBoolean viewModelProgressVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6; bit 0x40 refreshes the subtitle text.
     */
    private boolean onChangeViewModelSubtitle(final ObservableField<String> viewModelSubtitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 4, which executeBindings registers for getProgress(); bit 0x10 refreshes
     * the progress bar visibility.
     */
    private boolean onChangeViewModelLoadingVisible(final ObservableBoolean viewModelLoadingVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8; bit 0x100 refreshes the counter text.
     */
    private boolean onChangeViewModelCounterText(final ObservableField<String> viewModelCounterText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7; bit 0x80 refreshes the ad view visibility.
     */
    private boolean onChangeViewModelAdVisible(final ObservableBoolean viewModelAdVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9; bit 0x200 falls under both masks 0x1a01 and 0x1a00, so it refreshes the overlay and
     * the next button label.
     */
    private boolean onChangeViewModelIsLast(final ObservableBoolean viewModelIsLast, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int id, @Nullable final View view) {
        // Ids come from the OnClickListener instances built in the constructor: 1 for the toolbar
        // navigation, 2 for the next button. The view model is copied into a local once, so the
        // null check and the call see the same object; with no view model the click does nothing.
        switch (id) {
            case 1:
                // viewModel.onNavigationClick()
                final TestViewModel viewModel1 = viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onBackPressed();
                }
                break;
            case 2:
                // viewModel.onNextClick()
                final TestViewModel viewModel2 = viewModel;
                final boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.nextQuestion();
                }
                break;
        }
    }

    /**
     * The field is assigned first, then bit 0x800 is set under the lock. That bit is part of every
     * section mask, so the next pass re-reads and re-registers every observable of the new model.
     * 43 is the variable id that setVariable also maps here.
     */
    public void setViewModel(@Nullable final TestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(43);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are merged into one update.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 43 is known; any other id returns false to tell the caller this binding
        // does not hold that variable.
        switch(variableId) {
            case 43:
                setViewModel((TestViewModel) variable);
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
            final int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, and each case casts to
        // the type registered in that slot. A true result means a bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanProceed((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHintVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelQuestionText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelAdVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCounterText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsLast((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes that arrive while views are
        // being updated set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // views
        int progressTextVISIBLE = 0;
        int controlsLayoutVISIBLE = 0;
        int hintTextVISIBLE = 0;
        int overlayViewVISIBLE = 0;
        int progressBarVISIBLE = 0;
        int adViewVISIBLE = 0;
        int nextButtonVISIBLE = 0;
        // variables
        TestViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelCanProceed = null;
        boolean viewModelCanProceedBOOLEAN = false;
        boolean viewModelHintVISIBLEJavaLangObjectNull = false;
        ObservableBoolean viewModelHintVisible = null;
        ObservableField<String> viewModelQuestionText = null;
        boolean viewModelIsLastBOOLEAN = false;
        ObservableBoolean viewModelIsLoading = null;
        boolean notViewModelIsLoading = false;
        boolean viewModelProgressVISIBLEJavaLangObjectNull = false;
        ObservableBoolean viewModelProgressVisible = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        boolean viewModelAdVISIBLEJavaLangObjectNull = false;
        ObservableBoolean viewModelAdVisible = null;
        ObservableField<String> viewModelCounterText = null;
        ObservableBoolean viewModelIsLast = null;
        boolean notViewModelIsLast = false;
        ObservableInt viewModelPosition = null;
        // values
        String viewModelQuestionTextGet = null;
        TestPagerAdapter viewModelPagerAdapter = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        String viewModelCounterTextGet = null;
        String nextButtonText = null;
        int viewModelPositionGet = 0;
        IntListener pageChangeListenerCallback = null;
        ToggleListener viewModelToggleListener = null;
        // 0x1fff covers the thirteen request bits. Each section below runs when its own observable
        // bit, 0x800 (new view model) or 0x1000 (full invalidate) is set, hence masks of the form
        // 0x18xx.
        if ((dirtyFlags & 0x1fffL) != 0L) {

            if ((dirtyFlags & 0x1801L) != 0L) {
                // read viewModel.canProceed
                viewModelCanProceed = viewModel != null ? viewModel.isAnswered() : null;
                // Registers the observable in slot 0 so later changes reach onFieldChange; with a
                // null view model null is passed, which drops any earlier registration in that
                // slot.
                updateRegistration(0, viewModelCanProceed);
                if (viewModelCanProceed != null) {
                    // read viewModel.canProceed.get()
                    viewModelCanProceedBOOLEAN = viewModelCanProceed.get();
                }
                if ((dirtyFlags & 0x1801L) != 0L) {
                    if (viewModelCanProceedBOOLEAN) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // An unanswered question makes the button INVISIBLE rather than GONE, so it keeps
                // its place in the layout: answered false gives 4, true gives 0.
                nextButtonVISIBLE = viewModelCanProceedBOOLEAN ? 0 : 4;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                // read viewModel.hintVisible
                viewModelHintVisible = viewModel != null ? viewModel.getLoaded() : null;
                updateRegistration(1, viewModelHintVisible);
                if (viewModelHintVisible != null) {
                    // read viewModel.hintVisible.get()
                    viewModelHintVISIBLEJavaLangObjectNull = viewModelHintVisible.get();
                }
                if ((dirtyFlags & 0x1802L) != 0L) {
                    if (viewModelHintVISIBLEJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // One computed value drives both hintText and hintContainer; a null view model or
                // observable leaves the flag false, so both become GONE.
                hintTextVISIBLE = viewModelHintVISIBLEJavaLangObjectNull ? 0 : 8;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                // read viewModel.questionText
                viewModelQuestionText = viewModel != null ? viewModel.getCurrentNumber() : null;
                updateRegistration(2, viewModelQuestionText);
                if (viewModelQuestionText != null) {
                    // read viewModel.questionText.get()
                    viewModelQuestionTextGet = viewModelQuestionText.get();
                }
            }
            // The adapter, ad listener and page listener are plain getters with no observable to
            // watch, so they are read only on a new view model or a full invalidate.
            if ((dirtyFlags & 0x1800L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.pagerAdapter
                    viewModelPagerAdapter = viewModel.getAdapter();
                    // read viewModel.toggleListener
                    viewModelToggleListener = viewModel.subscribeToAd();
                    // read viewModel.pageChangeListener
                    pageChangeListenerCallback = viewModel.getListener();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel != null ? viewModel.isFinished() : null;
                updateRegistration(3, viewModelIsLoading);
                // read !viewModel.isLoading.get()
                notViewModelIsLoading = viewModelIsLoading == null || !viewModelIsLoading.get();
                if ((dirtyFlags & 0x1808L) != 0L) {
                    if (notViewModelIsLoading) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The two views are always opposite: not loading gives controls 0 and progress
                // text 8, loading gives 8 and 0.
                controlsLayoutVISIBLE = notViewModelIsLoading ? 0 : 8;
                progressTextVISIBLE = notViewModelIsLoading ? 8 : 0;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                // read viewModel.progressVisible
                viewModelProgressVisible = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(4, viewModelProgressVisible);
                if (viewModelProgressVisible != null) {
                    // read viewModel.progressVisible.get()
                    viewModelProgressVISIBLEJavaLangObjectNull = viewModelProgressVisible.get();
                }
                if ((dirtyFlags & 0x1810L) != 0L) {
                    if (viewModelProgressVISIBLEJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // True shows the progress bar (0); false, or no observable, hides it completely
                // (8).
                progressBarVISIBLE = viewModelProgressVISIBLEJavaLangObjectNull ? 0 : 8;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.getCorrectCountText() : null;
                updateRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel != null ? viewModel.getWrongCountText() : null;
                updateRegistration(6, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                // read viewModel.adVisible
                viewModelAdVisible = viewModel != null ? viewModel.getAdLoaded() : null;
                updateRegistration(7, viewModelAdVisible);
                if (viewModelAdVisible != null) {
                    // read viewModel.adVisible.get()
                    viewModelAdVISIBLEJavaLangObjectNull = viewModelAdVisible.get();
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    if (viewModelAdVISIBLEJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // True shows the ad view (0); false, or no observable, gives 8 so the ad takes no
                // space.
                adViewVISIBLE = viewModelAdVISIBLEJavaLangObjectNull ? 0 : 8;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                // read viewModel.counterText
                viewModelCounterText = viewModel != null ? viewModel.getTotalText() : null;
                updateRegistration(8, viewModelCounterText);
                if (viewModelCounterText != null) {
                    // read viewModel.counterText.get()
                    viewModelCounterTextGet = viewModelCounterText.get();
                }
            }
            if ((dirtyFlags & 0x1a01L) != 0L) {
                // read viewModel.isLast
                viewModelIsLast = viewModel != null ? viewModel.isLastQuestion() : null;
                updateRegistration(9, viewModelIsLast);
                if (viewModelIsLast != null) {
                    // read viewModel.isLast.get()
                    viewModelIsLastBOOLEAN = viewModelIsLast.get();
                }
                if ((dirtyFlags & 0x1a01L) != 0L) {
                    if (viewModelIsLastBOOLEAN) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Mask 0x1a00 leaves out 0x1, so a change in the answered state alone does not
                // reload the button label.
                if ((dirtyFlags & 0x1a00L) != 0L) {
                    // read !viewModel.isLast.get()
                    notViewModelIsLast = !viewModelIsLastBOOLEAN;
                    if (notViewModelIsLast) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                    final Resources nextButtonResources = nextButton.getResources();
                    // The label comes from the button's own resources: isLast false gives
                    // R.string.next, true gives R.string.complete.
                    nextButtonText = nextButtonResources.getString(notViewModelIsLast ? R.string.next : R.string.complete);
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                // read viewModel.position
                viewModelPosition = viewModel != null ? viewModel.getQuestionIndex() : null;
                // Slot 10 is read on position changes, a new view model or a full invalidate; a
                // null observable leaves the index at 0.
                updateRegistration(10, viewModelPosition);
                if (viewModelPosition != null) {
                    // read viewModel.position.get()
                    viewModelPositionGet = viewModelPosition.get();
                }
            }
        }
        // Bit 0x10000000 is set above only when isLast is true. If the pass came from bit 0x200
        // alone, the canProceed section did not run and its boolean is still false, so it is read
        // here to give the overlay the real answered state.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            // read viewModel.canProceed
            final ObservableBoolean canProceedObservable = viewModel != null ? viewModel.isAnswered() : viewModelCanProceed;
            updateRegistration(0, canProceedObservable);
            if (canProceedObservable != null) {
                // read viewModel.canProceed.get()
                viewModelCanProceedBOOLEAN = canProceedObservable.get();
            }
            if ((dirtyFlags & 0x1801L) != 0L) {
                if (viewModelCanProceedBOOLEAN) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x1a01L) != 0L) {
            // read viewModel.isLast.get() && viewModel.canProceed.get()
            final boolean overlayVisible = viewModelIsLastBOOLEAN ? viewModelCanProceedBOOLEAN : false;
            if (overlayVisible) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            overlayViewVISIBLE = overlayVisible ? 0 : 8;
        }
        // View writes start only after every value is computed, and each write is guarded by the
        // same mask that produced its value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.adView.setVisibility(adViewVISIBLE);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // With a null view model null values are passed to all three calls, and
            // setAdapter(null) leaves the pager without an adapter.
            AdBindings.bindAdListener(this.adView, viewModelToggleListener);
            this.viewPager.setAdapter(viewModelPagerAdapter);
            ViewPagerBindings.addPageChangeListener(this.viewPager, pageChangeListenerCallback);
        }
        if ((dirtyFlags & 0x1a01L) != 0L) {
            this.overlayView.setVisibility(overlayViewVISIBLE);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.progressBar.setVisibility(progressBarVISIBLE);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.controlsLayout.setVisibility(controlsLayoutVISIBLE);
            this.progressText.setVisibility(progressTextVISIBLE);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, viewModelQuestionTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.hintText.setVisibility(hintTextVISIBLE);
            this.hintContainer.setVisibility(hintTextVISIBLE);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, viewModelCounterTextGet);
        }
        // Enabled state and visibility both come from canProceed, so an unanswered question leaves
        // the button disabled as well as invisible.
        if ((dirtyFlags & 0x1801L) != 0L) {
            // read viewModel.canProceed != null ? viewModel.canProceed.get() : false
            this.nextButton.setEnabled(viewModelCanProceedBOOLEAN);
            this.nextButton.setVisibility(nextButtonVISIBLE);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Only bit 0x1000 reaches this, so the guarded click listeners are set once on the
            // first pass and are kept across view model swaps; the next button guard is given a
            // delay value of 500.
            ViewBindings.setClickGuardWithDelay(this.nextButton, this.nextClickListener, 500);
            ViewBindings.setNavigationClickGuard(this.toolbar, this.navigationClickListener);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // Runs after setAdapter above, so on a new view model the index is applied to the new
            // adapter.
            this.viewPager.setCurrentItem(viewModelPositionGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x1000 is in every section mask, so this single bit already
            // forces every value and listener to be recomputed and covers any narrower pending
            // bits.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }
}
