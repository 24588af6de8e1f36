/*
 * Shows three numbers of an observed Kanji (its JLPT level, stroke count and frequency) in three
 * text views of a row. setStats registers the Kanji as an observable, so its later property
 * changes come back through onFieldChange, which maps each known property id to its own dirty bit.
 * executeBindings then recomputes and writes only the texts whose bits are set. A level or
 * frequency of 0 is shown as the empty_value string instead of a number.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Kanji;
import ludo.app.kanjilearning.feature.kanjidetail.KanjiDetailViewModel;

public class KanjiStatsBinding extends ViewDataBinding {

    private KanjiDetailViewModel mViewModel;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private Kanji mStats;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public KanjiStatsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, the one setStats fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only 0x20 is needed because each view mask below (0x25, 0x29, 0x31) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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

    /**
     * Unknown ids return false; a value of the wrong type for a known id throws from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15 :
                setStats((Kanji) variable);
                return true;
            case 43 :
                setViewModel((KanjiDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setStats(Kanji Stats) {
        // Moves the observer to the new Kanji so its change events reach onFieldChange at slot 0;
        // bit 0x1 then refreshes all three texts, and a null Stats leaves every number at 0.
        updateRegistration(0, Stats);
        mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStats((Kanji) object, fieldId);
    }
    /**
     * Property id 0 means any property and sets 0x1 to refresh everything; 14 sets 0x4 (level), 36
     * sets 0x8 (stroke count) and 9 sets 0x10 (frequency). Any other id returns false, so no
     * rebind is requested.
     */
    private boolean onChangeStats(Kanji Stats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Kanji stats = mStats;
        int jlptLevel = 0;
        int frequency = 0;
        String strokeCountText = null;
        boolean frequencyIsZero = false;
        boolean jlptLevelIsZero = false;

        // 0x3d is the union of the three view masks; each inner mask adds the object bit 0x1 and
        // the all bit 0x20 to its own property bit.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (stats != null) {
                    frequency = stats.getFrequency();
                }
                // The local bits 0x40 and 0x80 record which branch was taken; 0x40 is read below
                // to decide whether the number itself is turned into text.
                frequencyIsZero = frequency == 0;
                if (frequencyIsZero) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (stats != null) {
                    jlptLevel = stats.getJlptLevel();
                }
                jlptLevelIsZero = jlptLevel == 0;
                if (jlptLevelIsZero) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // With a null Kanji the stroke count text becomes "0", whereas level and frequency
                // fall through to the placeholder.
                strokeCountText = String.valueOf(stats != null ? stats.getStrokeCount() : 0);
            }
        }
        // Example: level 3 sets 0x100 and formats 3 into the n_x string; level 0 sets 0x200
        // instead, so this stays null and is replaced by empty_value below.
        String jlptLevelText = (dirtyFlags & 0x100L) != 0
                ? String.format(this.mboundView1.getResources().getString(R.string.n_x), Integer.valueOf(jlptLevel))
                : null;
        // Example: frequency 1200 gives "1200"; frequency 0 gives null here and the placeholder in
        // the next step.
        String frequencyText = (dirtyFlags & 0x40L) != 0 ? String.valueOf(frequency) : null;
        // a zero value is shown as the empty placeholder
        if ((dirtyFlags & 0x31L) != 0) {
            if (frequencyIsZero) {
                frequencyText = this.mboundView3.getResources().getString(R.string.empty_value);
            }
        } else {
            frequencyText = null;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (jlptLevelIsZero) {
                jlptLevelText = this.mboundView1.getResources().getString(R.string.empty_value);
            }
        } else {
            jlptLevelText = null;
        }
        // Each view is written only under its own mask, so a frequency change (0x10) leaves the
        // level and stroke texts untouched.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, jlptLevelText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, strokeCountText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, frequencyText);
        }
    }

    public void setViewModel(KanjiDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
