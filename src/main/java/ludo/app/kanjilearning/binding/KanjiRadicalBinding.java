/*
 * Keeps the radical list screen in step with a KanjiRadicalViewModel. setViewModel and changes in
 * three observable booleans set bits in dirtyFlags, and each requestRebind leads to a later
 * executeBindings pass. That pass first reads values and re-registers the observables, then writes
 * only to the views whose bits were set, so the empty text and list, the star drawable and the ad
 * view each refresh on their own. dirtyFlags is shared with the change callbacks and is only
 * touched inside synchronized(this). Toolbar navigation and star clicks come back through
 * _internalCallbackOnClick to the view model.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalAdapter;
import ludo.app.kanjilearning.feature.radical.KanjiRadicalViewModel;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.binding.AdBindings;
import ludo.app.kanjilearning.utils.binding.RecyclerBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

/**
 * Binds the radical list screen to KanjiRadicalViewModel. Each bit of dirtyFlags marks a part of
 * the view that needs refreshing, and executeBindings() handles all pending bits in one pass.
 */
public class KanjiRadicalBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AdView adView;
    private final RelativeLayout container;
    private final ImageView starImage;
    private final TextView emptyText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    private final View.OnClickListener toolbarClickListener;
    private final View.OnClickListener starClickListener;
    private KanjiRadicalViewModel viewModel;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows it to the full-rebind bit 16.
     */
    private long dirtyFlags = -1L;


    public KanjiRadicalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // The array holds six views at indices 0 to 5, matching the casts below. The 3 passed to
        // super matches observable slots 0 to 2 handled in onFieldChange.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.adView.setTag((Object) null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        this.starImage = (ImageView) bindings[2];
        this.starImage.setTag((Object) null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag((Object) null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag((Object) null);
        setRootTag(root);
        // The numbers 1 and 2 are the sourceIds switched on in _internalCallbackOnClick, so they must stay in
        // step with that switch.
        this.toolbarClickListener = new OnClickListener(this, 1);
        this.starClickListener = new OnClickListener(this, 2);
        // Called last because the first pass, with bit 16 set, attaches toolbarClickListener and
        // starClickListener, so both must already be built.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 16 is part of every mask tested in
            // executeBindings (16, 24, 25, 26 and 28), so any older bits would change nothing.
            this.dirtyFlags = 16L;
        }
        // This only schedules executeBindings; the views change on that later pass.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised by an observable after the last
            // pass.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 43 is taken; for any other id it returns false and leaves the value unused, so a
        // caller can tell the variable does not belong to this layout.
        if (43 == variableId) {
            setViewModel((KanjiRadicalViewModel) variable);
            return true;
        }
        return false;
    }


    /**
     * A null view model is accepted: the next pass falls back to defaults, so the list shows with
     * the empty text gone, the ad view is gone, the star shows the white border and the adapter
     * and ad listener receive null.
     */
    public void setViewModel(KanjiRadicalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // The notify uses the same id 43 that setVariable accepts.
        notifyPropertyChanged(43);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateRegistration(slot, value) calls in
        // executeBindings(). Slot 0 holds getEmptyState(), slot 1 holds getExpanded() and slot 2
        // holds getAdLoaded(), and they raise bits 1, 2 and 4 in that order.
        switch (localFieldId) {
            case 0:
                return onChangeStarState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMasteredState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAdLoaded((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    /**
     * An ObservableBoolean reports a new value with field id 0; any other id sets no bit and
     * returns false. The two methods below follow the same rule with bits 2 and 4.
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


    private boolean onChangeMasteredState(ObservableBoolean masteredState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeAdLoaded(ObservableBoolean adLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Copies the pending bits, then works in two phases: the first reads view-model values and
     * re-registers observables for each group whose mask meets the bits, the second writes to
     * views under the same masks. Because each write is gated by the same mask as its read, a
     * default left by a skipped read is never applied. Example: if only getExpanded() changed, the
     * bits are 2; 2 & 26 is non-zero but 2 & 25, 2 & 24 and 2 & 28 are zero, so only the star
     * drawable is set again.
     */
    @Override
    protected void executeBindings() {
        boolean masteredStateEmptyCount;
        boolean adLoadedGet;
        long dirtyFlags;
        long dirtyFlags2;
        int recyclerViewVISIBLEGONE;
        int emptyTextVISIBLEGONE;
        KanjiRadicalAdapter viewModelAdapter;
        ToggleListener viewModelAdAdapter;
        int adViewVISIBLEGONE;
        Drawable starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhite;
        // The bits are copied and cleared under the lock. A change reported while executeBindings() runs then
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so every group in this pass works on the same view model even if
        // the field is set meanwhile.
        KanjiRadicalViewModel viewModel = this.viewModel;
        masteredStateEmptyCount = false;
        adLoadedGet = false;
        dirtyFlags2 = 0L;
        recyclerViewVISIBLEGONE = 0;
        emptyTextVISIBLEGONE = 0;
        viewModelAdapter = null;
        viewModelAdAdapter = null;
        adViewVISIBLEGONE = 0;
        starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhite = null;

        // Bits 1, 2 and 4 mark changed observables, 8 a new view model, 16 a full rebind
        if ((dirtyFlags & 31L) != 0) {
            // 25 is 16 | 8 | 1: a full rebind, a new view model or a change in slot 0.
            if ((dirtyFlags & 25L) != 0) {
                ObservableBoolean masteredState;
                if (viewModel != null) {
                    masteredState = viewModel.getEmptyState();
                } else {
                    masteredState = null;
                }
                // Re-registering on each pass moves slot 0 from an old view model's observable to
                // the current one.
                updateRegistration(0, masteredState);
                if (masteredState != null) {
                    masteredStateEmptyCount = masteredState.get();
                }

                if ((dirtyFlags & 25L) != 0) {
                    if (masteredStateEmptyCount) {
                        dirtyFlags |= 1024L;
                        dirtyFlags2 = 4096L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags2 = 2048L;
                    }
                    dirtyFlags = dirtyFlags | dirtyFlags2;
                }

                // 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the list and the empty
                // text shows: an empty state hides the list and shows the text, and any other
                // state, a null observable included, does the reverse.
                if (masteredStateEmptyCount) {
                    recyclerViewVISIBLEGONE = 8;
                } else {
                    recyclerViewVISIBLEGONE = 0;
                }
                if (masteredStateEmptyCount) {
                    emptyTextVISIBLEGONE = 0;
                } else {
                    emptyTextVISIBLEGONE = 8;
                }
            }

            // 26 is 16 | 8 | 2, so the star drawable is reloaded only on a full rebind, a new view
            // model or a change in slot 1.
            if ((dirtyFlags & 26L) != 0) {
                ObservableBoolean starState;
                if (viewModel != null) {
                    starState = viewModel.getExpanded();
                } else {
                    starState = null;
                }
                updateRegistration(1, starState);
                // A null observable counts as false, which selects the white border drawable.
                boolean starStateValue = starState == null ? false : starState.get();

                if ((dirtyFlags & 26L) != 0) {
                    if (starStateValue) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                Drawable starImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable;
                if (starStateValue) {
                    starImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable = getDrawableFromResource(this.starImage, R.drawable.ic_star_filled_yellow);
                } else {
                    starImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable = getDrawableFromResource(this.starImage, R.drawable.ic_star_border_white);
                }
                starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhite = starImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhiteDrawable;
            } else {
                starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhite = null;
            }

            // 24 is 16 | 8: the adapter and the ad listener come straight from the view model and
            // have no observable slot, so only a full rebind or a new view model refreshes them.
            if ((dirtyFlags & 24L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                    viewModelAdAdapter = viewModel.subscribeAdLoaded();
                } else {
                    viewModelAdapter = null;
                    viewModelAdAdapter = null;
                }
            }

            // 28 is 16 | 8 | 4, for the ad flag in slot 2.
            if ((dirtyFlags & 28L) != 0) {
                ObservableBoolean adLoaded;
                if (viewModel != null) {
                    adLoaded = viewModel.getAdLoaded();
                } else {
                    adLoaded = null;
                }

                updateRegistration(2, adLoaded);
                if (adLoaded != null) {
                    adLoadedGet = adLoaded.get();
                }

                if ((dirtyFlags & 28L) != 0) {
                    if (adLoadedGet) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // The ad view stays GONE until the observable reads true, and also while it is
                // null.
                if (adLoadedGet) {
                    adViewVISIBLEGONE = 0;
                } else {
                    adViewVISIBLEGONE = 8;
                }
            }

        }
        if ((dirtyFlags & 28L) != 0) {
            this.adView.setVisibility(adViewVISIBLEGONE);
        }
        // Both are rebound in the same step, so a new view model replaces the ad listener and the
        // list adapter together.
        if ((dirtyFlags & 24L) != 0) {
            AdBindings.bindAdListener(this.adView, viewModelAdAdapter);
            RecyclerBindings.setAdapterWithDecoration(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 26L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.starImage, starImageViewDrawableStarImageViewDrawableStarFilledYellowStarImageViewDrawableStarBorderWhite);
        }
        // The click listeners never change, so they are attached only on a full rebind; setting a
        // view model alone does not reattach them.
        if ((dirtyFlags & 16L) != 0) {
            ViewBindings.setClickGuard(this.starImage, this.starClickListener);
            ViewBindings.setNavigationClickGuard(this.toolbar, this.toolbarClickListener);
        }
        if ((dirtyFlags & 25L) != 0) {
            this.emptyText.setVisibility(emptyTextVISIBLEGONE);
            this.recyclerView.setVisibility(recyclerViewVISIBLEGONE);
        }
    }


    /**
     * sourceId is the number given to each OnClickListener in the constructor; with no view model
     * set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        KanjiRadicalViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false))
                    viewModel.onBackPressed();
                break;
            case 2:
                viewModel = this.viewModel;
                if ((viewModel != null ? true : false))
                    viewModel.toggleExpanded();
                break;
        }
    }
}
