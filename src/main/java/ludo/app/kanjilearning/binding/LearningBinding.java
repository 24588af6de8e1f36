/*
 * Binds the learning screen to a LearningViewModel: toolbar subtitle, a view pager with its tab
 * layout, a star filter toggle, a review button, a progress bar and an ad view. setViewModel and
 * changes in four observables, three booleans and one int, set bits in dirtyFlags under
 * synchronized(this), and requestRebind leads to executeBindings, which reads values, re-registers
 * the observables and writes only to the views whose bits are set. Toolbar, review and star clicks
 * come back through _internalCallbackOnClick to the view model. Here bit 32 means a full rebind
 * and bit 16 a new view model, so the masks differ from those of the radical screen.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.learning.LearningViewModel;
import ludo.app.kanjilearning.utils.IntListener;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.binding.AdBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;
import ludo.app.kanjilearning.utils.binding.ViewPagerBindings;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

public class LearningBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AdView adView;
    private final CoordinatorLayout coordinatorLayout;
    private final TextView subtitle;
    private final ImageView reviewImage;
    private final ImageView starImage;
    private final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private final View.OnClickListener toolbarClickListener;
    private final View.OnClickListener starClickListener;
    private final View.OnClickListener reviewClickListener;
    private LearningViewModel viewModel;
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll narrows it to 32.
     */
    private long dirtyFlags = -1L;


    public LearningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Nine views at indices 0 to 8, matching the casts below; the 4 passed to super matches
        // the four observable slots handled in onFieldChange.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        this.adView.setTag((Object) null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag((Object) null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag((Object) null);
        this.reviewImage = (ImageView) bindings[3];
        this.reviewImage.setTag((Object) null);
        this.starImage = (ImageView) bindings[4];
        this.starImage.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[5];
        this.tabLayout.setTag((Object) null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag((Object) null);
        this.viewPager = (ViewPager) bindings[6];
        this.viewPager.setTag((Object) null);
        setRootTag(root);
        // The sourceIds are 1 for the toolbar, 3 for the star and 2 for review. They must match
        // the cases in _internalCallbackOnClick: 2 calls requestSearch(), 3 toggleFilter().
        this.toolbarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.starClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.reviewClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after the three click listeners are built, since the first pass attaches them under
        // bit 32.
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough, as every mask tested in executeBindings includes it.
            this.dirtyFlags = 32L;
        }
        // Only schedules the pass.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 43 is accepted; any other id returns false and the value is ignored.
        if (43 == variableId) {
            setViewModel((LearningViewModel) variable);
            return true;
        }
        return false;
    }


    /**
     * A null view model is accepted; the next pass then hands null title, adapter and listeners to
     * their views, hides the ad view and progress bar, shows the white star border and passes an
     * offscreen page limit of 0.
     */
    public void setViewModel(LearningViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds getFilterEnabled(), 1 getProgress(), 2 getAdLoaded() and 3 getLessonCount(). Slot
        // 3 is an ObservableInt and the rest ObservableBoolean. They raise bits 1, 2, 4 and 8 in that order.
        switch (localFieldId) {
            case 0:
                return onChangeStarState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAdState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePageIndex((ObservableInt) object, fieldId);
        }
        return false;
    }


    /**
     * Each onChange method sets its bit only for field id 0, the id an ObservableBoolean or
     * ObservableInt reports on a new value; onChangePageIndex sets bit 8, onChangeLoadingState bit
     * 2 and onChangeAdState bit 4.
     */
    private boolean onChangeStarState(ObservableBoolean starState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangePageIndex(ObservableInt pageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeAdState(ObservableBoolean adState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Works in two phases: the read phase gathers values and re-registers slots 0 to 3, and the
     * write phase applies each group under the same mask, so a default left by a skipped read is
     * never written. Example: if only getProgress() changed, the bits are 2; 2 & 50 is non-zero
     * while 2 & 48, 2 & 49, 2 & 52 and 2 & 56 are zero, so only the progress bar visibility is
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean starStateCount;
        boolean loadingStateCount;
        boolean adStateValue;
        IntListener viewModelPageChangeListener;
        int loadingStateVISIBLEGONE;
        int pageIndexValue2;
        FragmentTabsAdapter viewModelAdapter;
        ToggleListener viewModelAdAdapter;
        Drawable starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable;
        int adStateVISIBLEGONE;
        String viewModelToolbarTitle;
        // Copying and clearing under the lock means a change reported during executeBindings() lands in fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // One read of the field keeps every group in this pass on the same view model.
        LearningViewModel viewModel = this.viewModel;
        starStateCount = false;
        loadingStateCount = false;
        adStateValue = false;
        viewModelPageChangeListener = null;
        loadingStateVISIBLEGONE = 0;
        pageIndexValue2 = 0;
        viewModelAdapter = null;
        viewModelAdAdapter = null;
        starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable = null;
        adStateVISIBLEGONE = 0;
        viewModelToolbarTitle = null;

        // Bits 1 to 8 mark changed observables, 16 a new view model, 32 a full rebind
        if ((dirtyFlags & 63L) != 0) {
            // 48 is 32 | 16: the title, ad listener, page listener and tab adapter have no
            // observable slot and refresh only on a full rebind or a new view model. With a null
            // view model they keep their null defaults.
            if ((dirtyFlags & 48L) != 0) {
                if (viewModel != null) {
                    viewModelToolbarTitle = viewModel.getTitle();
                    viewModelAdAdapter = viewModel.subscribeToAdLoad();
                    viewModelPageChangeListener = viewModel.getTabPositionListener();
                    viewModelAdapter = viewModel.getTabAdapter();
                }
            }

            // 49 is 32 | 16 | 1, for the filter flag in slot 0.
            if ((dirtyFlags & 49L) != 0) {
                ObservableBoolean starState;
                if (viewModel != null) {
                    starState = viewModel.getFilterEnabled();
                } else {
                    starState = null;
                }
                updateRegistration(0, starState);
                if (starState != null) {
                    starStateCount = starState.get();
                }

                if ((dirtyFlags & 49L) != 0) {
                    if (starStateCount) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                Drawable starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable1;
                // True shows the yellow filled star; false or a null observable shows the white
                // border.
                if (starStateCount) {
                    starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable1 = getDrawableFromResource(this.starImage, R.drawable.ic_star_filled_yellow);
                } else {
                    starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable1 = getDrawableFromResource(this.starImage, R.drawable.ic_star_border_white);
                }
                starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable = starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable1;
            }

            // 50 is 32 | 16 | 2, for the progress flag in slot 1.
            if ((dirtyFlags & 50L) != 0) {
                ObservableBoolean loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.getProgress();
                } else {
                    loadingState = null;
                }
                updateRegistration(1, loadingState);
                if (loadingState != null) {
                    loadingStateCount = loadingState.get();
                }

                if ((dirtyFlags & 50L) != 0) {
                    if (loadingStateCount) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                // The progress bar is VISIBLE (0) only while the flag is true and GONE (8)
                // otherwise, including when no observable exists.
                if (loadingStateCount) {
                    loadingStateVISIBLEGONE = 0;
                } else {
                    loadingStateVISIBLEGONE = 8;
                }
            }

            // 52 is 32 | 16 | 4; the ad view is shown only once getAdLoaded() reads true.
            if ((dirtyFlags & 52L) != 0) {
                ObservableBoolean adState;
                if (viewModel != null) {
                    adState = viewModel.getAdLoaded();
                } else {
                    adState = null;
                }
                updateRegistration(2, adState);
                if (adState != null) {
                    adStateValue = adState.get();
                }

                if ((dirtyFlags & 52L) != 0) {
                    if (adStateValue) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                if (adStateValue) {
                    adStateVISIBLEGONE = 0;
                } else {
                    adStateVISIBLEGONE = 8;
                }
            }

            // 56 is 32 | 16 | 8, for the ObservableInt in slot 3; when it is null the value stays
            // 0.
            if ((dirtyFlags & 56L) != 0) {
                ObservableInt pageIndex;
                if (viewModel != null) {
                    pageIndex = viewModel.getLessonCount();
                } else {
                    pageIndex = null;
                }

                updateRegistration(3, pageIndex);
                if (pageIndex != null) {
                    pageIndexValue2 = pageIndex.get();
                }
            }
        }
        if ((dirtyFlags & 52L) != 0) {
            this.adView.setVisibility(adStateVISIBLEGONE);
        }
        // All four view-model values are written together; with a new view model the pager gets
        // its page listener before its adapter.
        if ((dirtyFlags & 48L) != 0) {
            AdBindings.bindAdListener(this.adView, viewModelAdAdapter);
            TextViewBindingAdapter.setText(this.subtitle, viewModelToolbarTitle);
            ViewPagerBindings.addPageChangeListener(this.viewPager, viewModelPageChangeListener);
            ViewPagerBindings.setPagerAdapter(this.viewPager, viewModelAdapter);
        }
        if ((dirtyFlags & 32L) != 0) {
            ViewBindings.setClickGuard(this.reviewImage, this.reviewClickListener);
            ViewBindings.setClickGuard(this.starImage, this.starClickListener);
            // Tabs are linked to the pager only on a full rebind, alongside the click listeners; a
            // new view model alone does not repeat it.
            this.tabLayout.setupWithViewPager(this.viewPager);
            ViewBindings.setNavigationClickGuard(this.toolbar, this.toolbarClickListener);
        }
        if ((dirtyFlags & 49L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.starImage, starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable);
        }
        if ((dirtyFlags & 50L) != 0) {
            this.progressBar.setVisibility(loadingStateVISIBLEGONE);
        }
        if ((dirtyFlags & 56L) != 0) {
            // The lesson count from slot 3 becomes the pager's offscreen page limit.
            ViewPagerBindings.setOffscreenPageLimit(this.viewPager, pageIndexValue2);
        }
    }


    /**
     * The case is chosen by the sourceId stored in the clicked listener; with no view model set,
     * each click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LearningViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false))
                    viewModel.onBackPressed();
                break;
            case 2:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false))
                    viewModel.requestSearch();
                break;
            case 3:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false))
                    viewModel.toggleFilter();
                break;
        }

    }
}
