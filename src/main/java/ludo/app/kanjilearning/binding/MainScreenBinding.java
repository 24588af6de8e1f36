/*
 * Keeps the main screen in step with a MainViewModel. executeBindings registers six of the view
 * model's observables in slots 0 to 5. A change in any of them reaches onFieldChange, which sets
 * that slot's dirty bit, and the framework schedules the next pass. Each pass reads and clears the
 * bits, rereads only the values whose masks match, writes only the views they feed, and finally
 * runs the included LevelAskingBinding. Clicks on the practice and skip buttons go through guarded
 * OnClickListener instances into _internalCallbackOnClick, which calls the current view model.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.main.MainKanjiAdapter;
import ludo.app.kanjilearning.feature.main.MainViewModel;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.binding.AdBindings;
import ludo.app.kanjilearning.utils.binding.RecyclerBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

/**
 * Binds the main screen layout to a MainViewModel. Dirty bits: 1 practice menu, 2 level, 4 kanjis
 * loaded, 8 progress, 16 ad-loaded, 32 title, 64 view model replaced, 128 full rebind. Higher bits
 * only record which branch a derived value took during one executeBindings() pass.
 */
public class MainScreenBinding extends ViewDataBinding implements OnClickListener.Listener {
	// Bit set of bindings that still have to be refreshed; -1 marks everything dirty.
	private long dirtyFlags = -1L;
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final Toolbar toolbar;
	private final ImageView levelIcon;
	public final LinearLayout mainContainer;
	private final RelativeLayout contentLayout;
	private final TextView levelTitle;
	private final LinearLayout footerLayout;
	private final ImageView skipButton;
	private final ImageView practiceButton;
	private final ProgressBar progressBar;
	private final LevelAskingBinding levelAskingLayout;
	private final AdView adView;
	private final RecyclerView levelList;
	private MainViewModel viewModel;
	private final View.OnClickListener practiceClickListener;
	private final View.OnClickListener skipClickListener;

	static {
		// Twelve binding slots. The contentLayout at index 1 contains an include of
		// layout_main_level_asking, whose binding is stored at index 10.
		sIncludes = new IncludedLayouts(12);
		sIncludes.setIncludes(1, new String[]{"layout_main_level_asking"}, new int[]{10}, new int[]{R.layout.layout_main_level_asking});
		sViewsWithIds = new SparseIntArray();
		// The toolbar carries no binding tag, so it is found by its id and placed at index 11.
		sViewsWithIds.put(R.id.toolbar, 11);
	}

	public MainScreenBinding(DataBindingComponent bindingComponent, View view) {
		// 6 matches the observed slots 0 to 5 that executeBindings() passes to updateRegistration(slot, observable).
		super(bindingComponent, view, 6);
		// Twelve entries: indices 0 to 9 are tagged views, 10 is the included level-asking layout
		// and 11 is the toolbar found through sViewsWithIds.
		Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
		this.mainContainer = (LinearLayout) bindings[0];
		this.mainContainer.setTag(null);
		this.contentLayout = (RelativeLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.levelAskingLayout = (LevelAskingBinding) bindings[10];
		// Links the included binding to this one; its bindings then run at the end of each pass
		// through executeBindingsOn.
		setContainedBinding(this.levelAskingLayout);
		this.footerLayout = (LinearLayout) bindings[2];
		this.footerLayout.setTag(null);
		this.levelList = (RecyclerView) bindings[3];
		this.levelList.setTag(null);
		this.levelIcon = (ImageView) bindings[4];
		this.levelIcon.setTag(null);
		this.levelTitle = (TextView) bindings[5];
		this.levelTitle.setTag(null);
		this.practiceButton = (ImageView) bindings[6];
		this.practiceButton.setTag(null);
		this.skipButton = (ImageView) bindings[7];
		this.skipButton.setTag(null);
		this.progressBar = (ProgressBar) bindings[8];
		this.progressBar.setTag(null);
		this.adView = (AdView) bindings[9];
		this.adView.setTag(null);
		// The toolbar only comes from sViewsWithIds and takes no bound values.
		this.toolbar = (Toolbar) bindings[11];
		setRootTag(view);
		// Source ids 1 and 2 are the ones dispatched by _internalCallbackOnClick.
		this.practiceClickListener = new OnClickListener(this, 1);
		this.skipClickListener = new OnClickListener(this, 2);
		invalidateAll();
	}

	/**
	 * Each change handler reacts only to field id 0. Any other id is reported as unhandled and
	 * leaves the flags untouched.
	 */
	private boolean onChangeViewModelLoading(ObservableBoolean observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeViewModelTitle(ObservableField<String> observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 32;
		}
		return true;
	}

	private boolean onChangeViewModelLevel(ObservableInt observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}

	private boolean onChangeViewModelNextEnabled(ObservableBoolean observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		return true;
	}

	private boolean onChangeViewModelProgressVisible(ObservableBoolean observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		return true;
	}

	private boolean onChangeViewModelAdVisible(ObservableBoolean observable, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		return true;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// A click that arrives while no view model is set is dropped.
		boolean callbackArg_0_ = false;
		MainViewModel viewModel;
		// Source id 1 comes from the practice button and opens the practice menu; 2 comes from the
		// skip button and reloads the kanjis.
		switch (sourceId) {
			case 1:
				viewModel = this.viewModel;
				if (viewModel != null) {
					callbackArg_0_ = true;
				}
				if (callbackArg_0_) {
					viewModel.showPracticeMenu();
				}
				return;
			case 2:
				viewModel = this.viewModel;
				if (viewModel != null) {
					callbackArg_0_ = true;
				}
				if (callbackArg_0_) {
					viewModel.reloadKanjis();
				}
				return;
			default:
				return;
		}
	}

	public void setViewModel(MainViewModel viewModel) {
		// Bit 64 is in every field mask, so the next pass rereads all six observables from the new
		// view model. Each updateRegistration call then moves its slot off the old view model's
		// observable, so the old view model stops driving this screen.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 64;
		}
		// 43 is the same variable id accepted by setVariable.
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (43 != variableId) {
			return false;
		}
		setViewModel((MainViewModel) variable);
		return true;
	}

	/**
	 * Slot numbers here must match the ones executeBindings() passes to updateRegistration(slot, observable); for example, slot 0
	 * is the practice menu and slot 4 the ad-loaded observable.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeViewModelLevel((ObservableInt) object, fieldId);
			case 2:
				return onChangeViewModelNextEnabled((ObservableBoolean) object, fieldId);
			case 3:
				return onChangeViewModelProgressVisible((ObservableBoolean) object, fieldId);
			case 4:
				return onChangeViewModelAdVisible((ObservableBoolean) object, fieldId);
			case 5:
				return onChangeViewModelTitle((ObservableField) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Flags are read and cleared under the lock, so a change that arrives during this pass
			// sets fresh bits for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		MainViewModel viewModel = this.viewModel;
		MainKanjiAdapter viewModelAdapter;
		boolean kanjisLoaded;
		int level;
		String viewModelTitleGet;
		int adVisibility;
		boolean practiceMenuGet;
		ObservableBoolean viewModelProgress;
		boolean progressVisible;
		boolean isElementary;
		int progressBarVisibility;
		ToggleListener viewModelLoadInterstitial;
		// 255 covers bits 1 to 128. Each mask below combines a field bit with 64 and 128, e.g. 194
		// = 128 + 64 + 2, so a field is reread on its own change, on a new view model or on a full
		// rebind.
		if ((dirtyFlags & 255) != 0) {
			if ((dirtyFlags & 193) != 0) {
				// With no view model, slot 0 is registered with null, which drops any earlier
				// registration, and the flag reads as false.
				ObservableBoolean practiceMenu = viewModel != null ? viewModel.getPracticeMenu() : null;
				updateRegistration(0, practiceMenu);
				practiceMenuGet = practiceMenu != null ? practiceMenu.get() : false;
			} else {
				practiceMenuGet = false;
			}
			if ((dirtyFlags & 194) != 0) {
				ObservableInt viewModelLevelGet = viewModel != null ? viewModel.getLevel() : null;
				updateRegistration(1, viewModelLevelGet);
				level = viewModelLevelGet != null ? viewModelLevelGet.get() : 0;
				// Level 1 takes bit 2048 and gets ic_elementary further down. Level 2 gets
				// ic_secondary. Any other value, including 0 when there is no view model, gets
				// ic_advanced.
				isElementary = level == 1;
				if ((dirtyFlags & 194) != 0) {
					// Branch bit 1024, for any level but 1, makes the drawable block below choose
					// between ic_secondary and ic_advanced.
					if (isElementary) {
						dirtyFlags |= 2048;
					} else {
						dirtyFlags |= 1024;
					}
				}
			} else {
				level = 0;
				isElementary = false;
			}
			// The adapter and the interstitial toggle are plain values, not observables. They are
			// read only when the view model is replaced or on a full rebind, and both stay null
			// without a view model.
			if ((dirtyFlags & 192) != 0 && viewModel != null) {
				viewModelAdapter = viewModel.getAdapter();
				viewModelLoadInterstitial = viewModel.loadInterstitial();
			} else {
				viewModelAdapter = null;
				viewModelLoadInterstitial = null;
			}
			// 204 = 128 + 64 + 8 + 4, so kanjis-loaded is also reread when only progress changed,
			// because the level-asking and footer visibilities below use both values. Loaded sets
			// branch bits 512 and 131072; not loaded sets 256 and 65536. Either way the 131328
			// check below passes.
			if ((dirtyFlags & 204) != 0) {
				ObservableBoolean viewModelKanjisLoaded = viewModel != null ? viewModel.getKanjisLoaded() : null;
				updateRegistration(2, viewModelKanjisLoaded);
				kanjisLoaded = viewModelKanjisLoaded != null ? viewModelKanjisLoaded.get() : false;
				if ((dirtyFlags & 204) != 0) {
					if (kanjisLoaded) {
						dirtyFlags = (dirtyFlags | 512) | 131072;
					} else {
						dirtyFlags = (dirtyFlags | 256) | 65536;
					}
				}
			} else {
				kanjisLoaded = false;
			}
			if ((dirtyFlags & 200) != 0) {
				viewModelProgress = viewModel != null ? viewModel.getProgress() : null;
				updateRegistration(3, viewModelProgress);
				progressVisible = viewModelProgress != null ? viewModelProgress.get() : false;
				if ((dirtyFlags & 200) != 0) {
					if (progressVisible) {
						dirtyFlags |= 524288;
					} else {
						dirtyFlags |= 262144;
					}
				}
				// 8 is View.GONE and 0 is View.VISIBLE, so the progress bar disappears whenever
				// the progress flag is false.
				if (!progressVisible) {
					progressBarVisibility = 8;
				} else {
					progressBarVisibility = 0;
				}
			} else {
				viewModelProgress = null;
				progressVisible = false;
				progressBarVisibility = 0;
			}
			if ((dirtyFlags & 208) != 0) {
				ObservableBoolean viewModelAdLoaded = viewModel != null ? viewModel.getAdLoaded() : null;
				updateRegistration(4, viewModelAdLoaded);
				boolean viewModelAdLoadedGet = viewModelAdLoaded != null ? viewModelAdLoaded.get() : false;
				// The ad view shows (0) only once the ad-loaded flag is true. Otherwise it is gone
				// (8), including when there is no view model.
				adVisibility = viewModelAdLoadedGet ? 0 : 8;
				if ((dirtyFlags & 208) != 0) {
					dirtyFlags |= viewModelAdLoadedGet ? 32768 : 16384;
				}
			} else {
				adVisibility = 0;
			}
			if ((dirtyFlags & 224) != 0) {
				ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
				updateRegistration(5, viewModelTitle);
				viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
			} else {
				viewModelTitleGet = null;
			}
		} else {
			viewModelAdapter = null;
			kanjisLoaded = false;
			level = 0;
			viewModelTitleGet = null;
			adVisibility = 0;
			practiceMenuGet = false;
			viewModelProgress = null;
			progressVisible = false;
			isElementary = false;
			progressBarVisibility = 0;
			viewModelLoadInterstitial = null;
		}
		Drawable levelDrawable;
		// Only reached for levels other than 1. Level 1 leaves the drawable null here, and the
		// later isElementary check sets it.
		if ((dirtyFlags & 1024) != 0) {
			boolean levelBitL;
			// Example: level 2 loads ic_secondary, while level 3, or 0 with no view model, loads
			// ic_advanced.
			if (level == 2) {
				levelBitL = true;
			} else {
				levelBitL = false;
			}
			if ((dirtyFlags & 1024) != 0) {
				if (levelBitL) {
					dirtyFlags |= 8192;
				} else {
					dirtyFlags |= 4096;
				}
			}
			if (levelBitL) {
				levelDrawable = getDrawableFromResource(this.levelIcon, R.drawable.ic_secondary);
			} else {
				levelDrawable = getDrawableFromResource(this.levelIcon, R.drawable.ic_advanced);
			}
		} else {
			levelDrawable = null;
		}
		// The footer is shown once the kanjis are loaded and no progress is running.
		boolean footerVisible;
		// 131328 = 131072 + 256, so this runs whenever kanjis-loaded was evaluated, whatever its
		// value. Progress is read again because the progress block may have been skipped.
		if ((dirtyFlags & 131328) != 0) {
			if (viewModel != null) {
				viewModelProgress = viewModel.getProgress();
			}
			// When the progress block was skipped, viewModelProgress is still null here. It is
			// fetched from the view model and registered in slot 3 again before its value is read.
			updateRegistration(3, viewModelProgress);
			if (viewModelProgress != null) {
				progressVisible = viewModelProgress.get();
			}
			if ((dirtyFlags & 200) != 0) {
				if (progressVisible) {
					dirtyFlags |= 524288;
				} else {
					dirtyFlags |= 262144;
				}
			}
			// 131072 is the loaded branch bit, so the footer is visible only when kanjis are
			// loaded and progress is false. For example, loaded with progress true gives false.
			if ((dirtyFlags & 131072) != 0 && !progressVisible) {
				footerVisible = true;
			} else {
				footerVisible = false;
			}
		} else {
			footerVisible = false;
		}
		int levelAskingVisibility;
		int footerVisibility;
		// Level-asking is gone (8) once kanjis are loaded or progress is shown. The footer needs
		// kanjis loaded and no progress. Example: loaded with progress hidden shows the footer and
		// hides level-asking.
		if ((dirtyFlags & 204) != 0) {
			// From here progressVisible means "hide the level-asking layout", and it becomes true
			// whenever kanjis are loaded. Example: not loaded with progress false leaves it false,
			// so level-asking shows (0) and the footer is gone (8). Not loaded with progress true
			// hides both.
			if (kanjisLoaded) {
				progressVisible = true;
			}
			if (!kanjisLoaded) {
				footerVisible = false;
			}
			if ((dirtyFlags & 204) != 0) {
				if (progressVisible) {
					dirtyFlags |= 2097152;
				} else {
					dirtyFlags |= 1048576;
				}
			}
			if ((dirtyFlags & 204) != 0) {
				if (footerVisible) {
					dirtyFlags |= 8388608;
				} else {
					dirtyFlags |= 4194304;
				}
			}
			levelAskingVisibility = progressVisible ? 8 : 0;
			footerVisibility = footerVisible ? 0 : 8;
		} else {
			levelAskingVisibility = 0;
			footerVisibility = 0;
		}
		// Without a level change the drawable is unused, since the icon is only set under the same
		// mask.
		if ((dirtyFlags & 194) != 0) {
			// Level 1 replaces the null left by the 1024 block with ic_elementary; other levels
			// keep the drawable chosen there.
			if (isElementary) {
				levelDrawable = getDrawableFromResource(this.levelIcon, R.drawable.ic_elementary);
			}
		} else {
			levelDrawable = null;
		}
		if ((dirtyFlags & 204) != 0) {
			// Only the included layout's root visibility is set here; its own bindings still run
			// through executeBindingsOn below.
			this.levelAskingLayout.getRoot().setVisibility(levelAskingVisibility);
			this.footerLayout.setVisibility(footerVisibility);
		}
		// The adapter and ad toggle are rebound only on a new view model or a full rebind, never
		// on a single field change.
		if ((dirtyFlags & 192) != 0) {
			// The included binding only stores this view model and writes nothing to its views.
			this.levelAskingLayout.setViewModel(viewModel);
			RecyclerBindings.setAdapter(this.levelList, viewModelAdapter);
			AdBindings.bindAdListener(this.adView, viewModelLoadInterstitial);
		}
		if ((dirtyFlags & 193) != 0) {
			// Passes the practice-menu flag to RecyclerBindings.scrollToTop whenever that flag,
			// the view model or a full rebind is dirty.
			RecyclerBindings.scrollToTop(this.levelList, practiceMenuGet);
		}
		// The staggered layout and click guards are applied only on a full rebind.
		if ((dirtyFlags & 128) != 0) {
			RecyclerBindings.setStaggeredLayout(this.levelList, true);
			ViewBindings.setClickGuard(this.practiceButton, this.practiceClickListener);
			ViewBindings.setClickGuard(this.skipButton, this.skipClickListener);
		}
		if ((dirtyFlags & 194) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelDrawable);
		}
		if ((dirtyFlags & 224) != 0) {
			// A missing view model or title sets the text to null.
			TextViewBindingAdapter.setText(this.levelTitle, viewModelTitleGet);
		}
		if ((dirtyFlags & 200) != 0) {
			this.progressBar.setVisibility(progressBarVisibility);
		}
		if ((dirtyFlags & 208) != 0) {
			this.adView.setVisibility(adVisibility);
		}
		// Runs the included binding's pending pass after this one, so one pass here also settles
		// the child.
		executeBindingsOn(this.levelAskingLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts too, because it is run only through this
		// binding's pass.
		if (this.levelAskingLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces the initial -1 with only the full-rebind bit 128, and resets the included binding
	 * as well.
	 */
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 128;
		}
		this.levelAskingLayout.invalidateAll();
		requestRebind();
	}
}
