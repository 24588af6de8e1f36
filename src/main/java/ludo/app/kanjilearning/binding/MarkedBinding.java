/*
 * Ties a toolbar, tab strip, view pager and ad view to a MarkedViewModel by way of a dirty-bit
 * protocol. Observable callbacks, setViewModel and invalidateAll only set bits under the object
 * lock and ask for a rebind. executeBindings later takes and clears those bits and refreshes just
 * the views they cover. Toolbar navigation clicks reach the view model's onBackPressed through one
 * shared click listener.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.feature.marked.MarkedViewModel;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.binding.AdBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;
import ludo.app.kanjilearning.utils.binding.ViewPagerBindings;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

/**
 * Binds the marked-items screen to a MarkedViewModel. Dirty bits: 1 tab position, 2 ad-loaded, 4 view
 * model replaced, 8 full rebind. Bits 16 and 32 only record which ad-loaded branch was taken.
 */
public class MarkedBinding extends ViewDataBinding implements OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final AdView adView;
	public final Toolbar toolbar;
	public final ViewPager viewPager;
	private final CoordinatorLayout coordinatorLayout;
	private final TabLayout tabLayout;
	private final View.OnClickListener clickListener;
	private MarkedViewModel viewModel;
	// Bit set of bindings that still have to be refreshed; -1 marks everything dirty.
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public MarkedBinding(DataBindingComponent bindingComponent, View view) {
		// 2 matches slots 0 and 1 used in executeBindings().
		super(bindingComponent, view, 2);
		// Five views are mapped; the indices read below (0 to 4) are positions in this array.
		Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
		this.adView = (AdView) bindings[4];
		// Each mapped view's tag is cleared once it has been picked out of the array.
		this.adView.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.tabLayout = (TabLayout) bindings[2];
		this.tabLayout.setTag(null);
		this.toolbar = (Toolbar) bindings[1];
		this.toolbar.setTag(null);
		this.viewPager = (ViewPager) bindings[3];
		this.viewPager.setTag(null);
		setRootTag(view);
		// Source id 1 is the only one created, and the callback ignores it anyway.
		this.clickListener = new OnClickListener(this, 1);
		// Sets only bit 8, overwriting the field's initial -1, so the first pass does the full
		// setup.
		invalidateAll();
	}

	private boolean onChangeViewModelTabIndex(ObservableInt observable, int i) {
		// Only change id 0 sets bit 1 and is reported as handled; any other id returns false and
		// schedules nothing.
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeViewModelTabsVisible(ObservableBoolean observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		MarkedViewModel viewModel = this.viewModel;
		boolean callbackArg_0_ = viewModel != null;
		// With no view model, a navigation click does nothing.
		if (callbackArg_0_) {
			viewModel.onBackPressed();
		}
	}

	public void setViewModel(MarkedViewModel viewModel) {
		// The field is written outside the lock; only the dirty bit is set inside it.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 43 is accepted, the same id that setViewModel announces via
		// notifyPropertyChanged.
		if (43 != variableId) {
			return false;
		}
		setViewModel((MarkedViewModel) variable);
		return true;
	}

	/**
	 * Slot 0 is the tab position and slot 1 the ad-loaded observable, as passed to
	 * updateRegistration(slot, observable) in executeBindings().
	 */
	@Override
	protected boolean onFieldChange(int i, Object object, int localFieldId) {
		switch (i) {
			case 0:
				return onChangeViewModelTabIndex((ObservableInt) object, localFieldId);
			case 1:
				return onChangeViewModelTabsVisible((ObservableBoolean) object, localFieldId);
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		FragmentTabsAdapter viewModelTabAdapter = null;
		ToggleListener jViewModelAdLoadedSubscribeAdLoaded = null;
		int adViewvVisibility = 0;
		int doViewModelTabIndexGet = 0;
		ObservableBoolean viewModelAdLoaded = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Taking and clearing the bits in one locked step means a change that arrives during
			// this pass sets fresh bits and is handled by the next pass.
			this.dirtyFlags = 0;
		}
		// A local copy keeps the whole pass on one view model even if setViewModel runs meanwhile.
		MarkedViewModel viewModel = this.viewModel;
		// 15 covers bits 1 to 8. 13 = 8 + 4 + 1 rereads the tab position, and 14 = 8 + 4 + 2
		// rereads the ad-loaded flag.
		if ((dirtyFlags & 15) != 0) {
			ObservableInt viewModelTabPosition;
			if ((dirtyFlags & 13) != 0) {
				viewModelTabPosition = viewModel != null ? viewModel.getTabPosition() : null;
				updateRegistration(0, viewModelTabPosition);
				// With no view model or observable, the page index falls back to 0.
				doViewModelTabIndexGet = viewModelTabPosition != null ? viewModelTabPosition.get() : 0;
			}
			if ((dirtyFlags & 14) != 0) {
				viewModelAdLoaded = viewModel != null ? viewModel.getAdLoaded() : null;
				updateRegistration(1, viewModelAdLoaded);
				boolean viewModelAdLoadedGet = viewModelAdLoaded != null ? viewModelAdLoaded.get() : false;
				// The ad view is visible (0) only while ad-loaded is true. Otherwise it is gone (8),
				// including when there is no view model.
				adViewvVisibility = viewModelAdLoadedGet ? 0 : 8;
				if ((dirtyFlags & 14) != 0) {
					dirtyFlags = dirtyFlags | (viewModelAdLoadedGet ? 32 : 16);
				}
			}
			// Adapter and ad listener are fetched only for bits 4 or 8, so an observable change
			// alone never rebuilds them; with no view model both are passed on as null.
			if ((dirtyFlags & 12) != 0) {
				if (viewModel != null) {
					viewModelTabAdapter = viewModel.getTabAdapter();
					jViewModelAdLoadedSubscribeAdLoaded = viewModel.subscribeAdLoaded();
				}
			}
		}
		// Example: a tab-position change alone gives flags 1, and 1 & 14 is 0, so the ad view's
		// visibility is left untouched.
		if ((dirtyFlags & 14) != 0) {
			this.adView.setVisibility(adViewvVisibility);
		}
		if ((dirtyFlags & 12) != 0) {
			AdBindings.bindAdListener(this.adView, jViewModelAdLoadedSubscribeAdLoaded);
			ViewPagerBindings.setPagerAdapter(this.viewPager, viewModelTabAdapter);
		}
		// Runs only on a full rebind, so a plain setViewModel (flags 4) skips the tab, toolbar and
		// page-limit setup.
		if ((dirtyFlags & 8) != 0) {
			this.tabLayout.setupWithViewPager(this.viewPager);
			ViewBindings.setNavigationClickGuard(this.toolbar, this.clickListener);
			ViewPagerBindings.setOffscreenPageLimit(this.viewPager, 3);
		}
		// This comes after setPagerAdapter, so after a view model swap the new adapter is already
		// in place when the page is chosen.
		if ((dirtyFlags & 13) != 0) {
			ViewPagerBindings.setCurrentPageIfValid(this.viewPager, doViewModelTabIndexGet);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit, including the branch bits 16 or 32 never stored back, remains
			// set.
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8;
		}
		requestRebind();
	}
}
