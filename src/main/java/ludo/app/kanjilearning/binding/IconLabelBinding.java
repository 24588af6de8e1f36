/*
 * Binds a three-view row (a container, an image and a text) to a click listener, a text string and
 * an icon resource id through the Android data binding library. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bit is set, or all of them when the bit 0x8 from
 * invalidateAll is set. None of the bound values is observable, so only the setters and
 * invalidateAll trigger a rebind.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.utils.binding.ImageBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

public class IconLabelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    // variables
    private View.OnClickListener mClickListener;
    private String mText;
    private Integer mIconId;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views come back by index, with index 0 the root container; the count must match
        // the highest index read below plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only the all-views bit set, so the first executeBindings writes every view even
        // before any setter is called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags: 0x8 alone is enough because every mask tested in
     * executeBindings (0x9, 0xa, 0xc) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
     * An id this layout does not declare returns false so the caller can tell the value was
     * ignored; a known id with a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
            {
                return false;
            }
            case 18: {
                setClickListener((View.OnClickListener) variable);
            }
            break;
            case 39: {
                setText((String) variable);
            }
            break;
            case 12: {
                setIconId((Integer) variable);
            }
            break;
        }
        return true;
    }

    /**
     * notifyPropertyChanged tells observers of this binding about the new value, and requestRebind
     * schedules executeBindings instead of writing the view now.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setIconId(Integer IconId) {
        this.mIconId = IconId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the same lock the setters use, so a value set
        // while views are being written keeps its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        Integer iconId = mIconId;
        int iconIdUnboxed = 0;

        // Mask 0xc is the icon bit 0x4 plus the all-views bit 0x8; safeUnbox turns a null icon id
        // into 0, so clearing mIconId passes 0 to setBackgroundDrawableRes.
        if ((dirtyFlags & 0xcL) != 0) {
            iconIdUnboxed = safeUnbox(iconId);
        }
        // Example: after only setClickListener the flags are 0x1, so only this 0x9 branch runs and
        // the image and text are not rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings.setClickGuard(this.mboundView0, clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindings.setBackgroundDrawableRes(this.mboundView1, iconIdUnboxed);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
