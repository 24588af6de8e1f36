/*
 * Connects the settings screen layout to a SettingViewModel in both directions. Seven
 * ObservableBoolean values from the model drive three things: the backgrounds of three level
 * items, the checked state of three switches, and both the progress bar and the clickability of
 * the action text. Each observable sits in its own slot, and a change in that slot sets one bit in
 * mDirtyFlags. Bits pile up through setViewModel, invalidateAll and onFieldChange; executeBindings
 * later takes and clears them and refreshes only the views whose mask matches. In the other
 * direction, click listeners route by id through _internalCallbackOnClick to model actions, and
 * three inverse listeners copy switch toggles back into the model.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.setting.SettingViewModel;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

/**
 * Implementing OnClickListener.Listener lets each of the five OnClickListener instances call back
 * into this object with its own id, so one method handles every click.
 */
public class SettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 matches the observed-field slots 0-6 that onFieldChange dispatches and executeBindings
        // registers.
        super(bindingComponent, root, 7);
        // The array holds the ten layout views by index, 0 through 9, and each cast below relies
        // on that index pairing with the right view type; with sIncludes and sViewsWithIds both
        // null, no included layouts or id-only views are looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Each view's tag is cleared once the view has been found, here and for every view below.
        this.rootLayout.setTag(null);
        this.firstItemLayout = (LinearLayout)bindings[2];
        this.firstItemLayout.setTag(null);
        this.thirdItemLayout = (LinearLayout)bindings[3];
        this.thirdItemLayout.setTag(null);
        this.secondItemLayout = (LinearLayout)bindings[4];
        this.secondItemLayout.setTag(null);
        this.firstSwitch = (SwitchCompat)bindings[5];
        this.firstSwitch.setTag(null);
        this.secondSwitch = (SwitchCompat)bindings[6];
        this.secondSwitch.setTag(null);
        this.thirdSwitch = (SwitchCompat)bindings[7];
        this.thirdSwitch.setTag(null);
        this.progressBar = (ProgressBar)bindings[8];
        this.progressBar.setTag(null);
        this.actionText = (TextView)bindings[9];
        this.actionText.setTag(null);
        this.toolbar = (Toolbar)bindings[1];
        this.toolbar.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        this.setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick: 1 toolbar, 2 first item, 3 third item, 4
        // second item, 5 action text. Note that id 3 (third item) selects the normal level and id
        // 4 (second item) selects the hard level.
        this.toolbarClickListener = new OnClickListener(this, 1);
        this.actionTextClickListener = new OnClickListener(this, 5);
        this.secondItemClickListener = new OnClickListener(this, 4);
        this.firstItemClickListener = new OnClickListener(this, 2);
        this.thirdItemClickListener = new OnClickListener(this, 3);
        // Swaps the initial -1L flags for 0x100, so the first pass fills every view and attaches
        // all listeners.
        this.invalidateAll();
    }
    // Writes the first switch's state back into the view model.
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The switch state is read when the toggle fires; if the model or its observable is
            // null, the new state is not stored and the switch simply keeps it.
            boolean checked = firstSwitch.isChecked();
            SettingViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                ObservableBoolean value = model.getNotificationEnabled();
                boolean hasValue = value != null;
                if (hasValue) {
                    value.set(checked);
                }
            }
        }
    };
    // Writes the second switch's state back into the view model.
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondSwitch.isChecked();
            SettingViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                // Same rule as the first switch: with no model or observable, the toggle goes
                // nowhere.
                ObservableBoolean value = model.getRomajiShown();
                boolean hasValue = value != null;
                if (hasValue) {
                    value.set(checked);
                }
            }
        }
    };
    // Writes the third switch's state back into the view model.
    private InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = thirdSwitch.isChecked();
            SettingViewModel model = viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                // Same rule again: with no model or observable, the toggle goes nowhere.
                ObservableBoolean value = model.getMeaningShown();
                boolean hasValue = value != null;
                if (hasValue) {
                    value.set(checked);
                }
            }
        }
    };
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView actionText;
    private final LinearLayout firstItemLayout;
    private final SwitchCompat firstSwitch;
    public final Toolbar toolbar;
    private final LinearLayout thirdItemLayout;
    private final SwitchCompat thirdSwitch;
    private final LinearLayout rootLayout;
    private final LinearLayout secondItemLayout;
    private final SwitchCompat secondSwitch;
    private final ProgressBar progressBar;
    private final View.OnClickListener toolbarClickListener;
    private final View.OnClickListener actionTextClickListener;
    private final View.OnClickListener secondItemClickListener;
    private final View.OnClickListener firstItemClickListener;
    private final View.OnClickListener thirdItemClickListener;
    // variable
    private SettingViewModel viewModel;

    // Dispatches the click listeners created in the constructor by their callback id.
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        boolean hasModel;
        // Each case reads viewModel at click time, so clicks after a model swap reach the new
        // model; with no model the click is dropped, and an id outside 1-5 does nothing.
        switch (callbackId) {
            case 1: {
                SettingViewModel model = viewModel;
                hasModel = model != null;
                if (hasModel) {
                    model.onBackPressed();
                }
                return;
            }
            case 2: {
                SettingViewModel model = viewModel;
                hasModel = model != null;
                if (hasModel) {
                    model.selectEasyLevel();
                }
                return;
            }
            case 3: {
                SettingViewModel model = viewModel;
                hasModel = model != null;
                if (hasModel) {
                    model.selectNormalLevel();
                }
                return;
            }
            case 4: {
                SettingViewModel model = viewModel;
                hasModel = model != null;
                if (hasModel) {
                    model.selectHardLevel();
                }
                return;
            }
            case 5: {
                SettingViewModel model = viewModel;
                hasModel = model != null;
                if (hasModel) {
                    model.saveSettings();
                }
                return;
            }
        }
    }
    // dirty flags: bits 0x1-0x40 observed fields, 0x80 the view model, 0x100 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * The field is set before the lock is taken. Bit 0x80 is in every mask of executeBindings, so
     * the next pass re-reads and re-registers all seven observables; for example 0x80 & 0x190 is
     * 0x80, which refreshes the progress bar.
     */
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 43 that setVariable accepts, so observers of this binding see the
        // variable change.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number n maps to bit 1 << n: slot 0 to 0x1 up to slot 6 to 0x40, the same
        // pairing used by updateRegistration in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onFlagOneChanged((ObservableBoolean) object, fieldId);
        case 1:
            return onFlagTwoChanged((ObservableBoolean) object, fieldId);
        case 2:
            return onFlagFourChanged((ObservableBoolean) object, fieldId);
        case 3:
            return onFlagEightChanged((ObservableBoolean) object, fieldId);
        case 4:
            return onFlagSixteenChanged((ObservableBoolean) object, fieldId);
        case 5:
            return onFlagThirtyTwoChanged((ObservableBoolean) object, fieldId);
        case 6:
            return onFlagSixtyFourChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlagOneChanged(ObservableBoolean entity, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true, which lets the base class schedule
        // a rebind; any other field id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the hard level observable, sets bit 0x2.
     */
    private boolean onFlagTwoChanged(ObservableBoolean entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the normal level observable, sets bit 0x4.
     */
    private boolean onFlagFourChanged(ObservableBoolean entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the romaji observable behind the second switch, sets bit 0x8.
     */
    private boolean onFlagEightChanged(ObservableBoolean entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, the progress observable, sets bit 0x10.
     */
    private boolean onFlagSixteenChanged(ObservableBoolean entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, the meaning observable behind the third switch, sets bit 0x20.
     */
    private boolean onFlagThirtyTwoChanged(ObservableBoolean entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, the notification observable behind the first switch, sets bit 0x40.
     */
    private boolean onFlagSixtyFourChanged(ObservableBoolean entity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable firstItemLayoutDrawable = null;
        Drawable secondItemLayoutDrawable = null;
        Drawable thirdItemLayoutDrawable = null;
        boolean firstSwitchChecked = false;
        boolean secondSwitchChecked = false;
        boolean thirdSwitchChecked = false;
        int progressBarVisible = 0;
        boolean actionTextClickable = false;

        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once, so every block in this pass uses the same instance even if
        // setViewModel runs in the meantime.
        SettingViewModel viewModelMT = viewModel;

        // 0x1ff covers bits 0x1 through 0x100, so the block runs when any tracked bit is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each mask joins one slot bit with 0x80 and 0x100; here 0x181 is 0x1 | 0x80 | 0x100.
            // If only the easy level changed, the flags are 0x1, and 0x1 & 0x182 is 0, so the hard
            // level block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean viewModelEasyLevel = viewModelMT != null ? viewModelMT.getEasyLevel() : null;
                // Index 0 here must stay paired with case 0 in onFieldChange and with bit
                // 0x1.
                updateRegistration(0, viewModelEasyLevel);
                // Falls back to false when null.
                boolean easyLevelSelected = viewModelEasyLevel != null ? viewModelEasyLevel.get() : false;
                if ((dirtyFlags & 0x181) != 0) {
                    if (easyLevelSelected) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // A selected level gets shape_rectangle_red_radius, any other state gets
                // shape_rectangle_red_radius_2; the other two level items follow the same rule.
                firstItemLayoutDrawable = easyLevelSelected ? getDrawableFromResource(firstItemLayout, R.drawable.shape_rectangle_red_radius): getDrawableFromResource(firstItemLayout, R.drawable.shape_rectangle_red_radius_2);
            }

            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean viewModelHardLevel = viewModelMT != null ? viewModelMT.getHardLevel() : null;
                // Passing null to updateRegistration drops whatever observable slot 1 held before,
                // so a model swapped out or set to null no longer triggers rebinds.
                updateRegistration(1, viewModelHardLevel);
                // Falls back to false when null.
                boolean hardLevelSelected = viewModelHardLevel != null ? viewModelHardLevel.get() : false;
                if ((dirtyFlags & 0x182) != 0) {
                    if (hardLevelSelected) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                secondItemLayoutDrawable = hardLevelSelected ? getDrawableFromResource(secondItemLayout, R.drawable.shape_rectangle_red_radius): getDrawableFromResource(secondItemLayout, R.drawable.shape_rectangle_red_radius_2);
            }

            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean viewModelNormalLevel = viewModelMT != null ? viewModelMT.getNormalLevel() : null;
                updateRegistration(2, viewModelNormalLevel);
                // Falls back to false when null.
                boolean normalLevelSelected = viewModelNormalLevel != null ? viewModelNormalLevel.get() : false;
                if ((dirtyFlags & 0x184) != 0) {
                    if (normalLevelSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                thirdItemLayoutDrawable = normalLevelSelected ? getDrawableFromResource(thirdItemLayout, R.drawable.shape_rectangle_red_radius): getDrawableFromResource(thirdItemLayout, R.drawable.shape_rectangle_red_radius_2);
            }

            if ((dirtyFlags & 0x188L) != 0) {
                // Slot 3 feeds the second switch.
                ObservableBoolean viewModelSecondSwitch = viewModelMT != null ? viewModelMT.getRomajiShown() : null;
                updateRegistration(3, viewModelSecondSwitch);
                secondSwitchChecked = viewModelSecondSwitch != null ? viewModelSecondSwitch.get() : false;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                // Slot 4 feeds both the progress bar and the action text.
                ObservableBoolean viewModelLoading = viewModelMT != null ? viewModelMT.getProgress() : null;
                updateRegistration(4, viewModelLoading);
                // Falls back to false when null.
                boolean loading = viewModelLoading != null ? viewModelLoading.get() : false;
                if ((dirtyFlags & 0x190) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // The action text is not clickable while loading.
                actionTextClickable = !(loading);

                // Worked case: loading true gives VISIBLE and a non-clickable action text; loading
                // false gives GONE and a clickable one.
                progressBarVisible = loading ? View.VISIBLE: View.GONE;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // Slot 5 feeds the third switch.
                ObservableBoolean viewModelThirdSwitch = viewModelMT != null ? viewModelMT.getMeaningShown() : null;
                updateRegistration(5, viewModelThirdSwitch);
                thirdSwitchChecked = viewModelThirdSwitch != null ? viewModelThirdSwitch.get() : false;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                // Slot 6 feeds the first switch, so the slot order does not follow the switch
                // order.
                ObservableBoolean viewModelFirstSwitch = viewModelMT != null ? viewModelMT.getNotificationEnabled() : null;
                updateRegistration(6, viewModelFirstSwitch);
                firstSwitchChecked = viewModelFirstSwitch != null ? viewModelFirstSwitch.get() : false;
            }
        }
        // Each view is written only under the same mask that computed its value; otherwise the
        // local would still be null and would clear the background.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapter.setBackground(this.firstItemLayout, firstItemLayoutDrawable);
        }
        // Listeners are attached only on a full rebind, which invalidateAll() requests from the constructor.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindings.setClickGuard(this.firstItemLayout, this.firstItemClickListener);
            ViewBindings.setClickGuard(this.thirdItemLayout, this.thirdItemClickListener);
            ViewBindings.setClickGuard(this.secondItemLayout, this.secondItemClickListener);
            // Passing a null checked-change listener means each switch gets only its inverse
            // listener.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = (CompoundButton.OnCheckedChangeListener) null;
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, checkedChangeListener, this.firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, checkedChangeListener, this.secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, checkedChangeListener, this.thirdSwitchListener);
            ViewBindings.setClickGuard(this.actionText, this.actionTextClickListener);
            ViewBindings.setNavigationClickGuard(this.toolbar, this.toolbarClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdapter.setBackground(this.thirdItemLayout, thirdItemLayoutDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setBackground(this.secondItemLayout, secondItemLayoutDrawable);
        }
        // A toggle runs the inverse listener, which sets the observable, which marks the slot
        // dirty and brings control back here; CompoundButtonBindingAdapter.setChecked leaves the
        // switch alone when it already has that state, which stops the loop.
        if ((dirtyFlags & 0x1c0L) != 0)
            {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstSwitchChecked);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondSwitchChecked);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, thirdSwitchChecked);
        }
        // Both views take their value from the same loading flag, so they change together.
        if ((dirtyFlags & 0x190L) != 0) {
            this.progressBar.setVisibility(progressBarVisible);
            this.actionText.setClickable(actionTextClickable);
        }
    }

    /**
     * @return true if any dirty flag is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the 0x100 left by invalidateAll before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x100 alone. Because every mask in executeBindings() includes 0x100, the
     * next pass recomputes all values. For example, 0x100 & 0x181 is non-zero.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100;
        }
        // requestRebind schedules the executeBindings pass that uses the 0x100 set above.
        requestRebind();
    }

}
