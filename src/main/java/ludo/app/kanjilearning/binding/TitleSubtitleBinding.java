/*
 * Binds a title block with an optional subtitle from five plain variables: title, subtitle, a
 * show-subtitle flag, a resource id passed to setTypefaceFromRes and a click listener. Each setter
 * sets its own dirty bit and requests a rebind, and executeBindings updates only the views tied to
 * set bits. The title is written to two text views, and the show flag decides whether mboundView2
 * or the container mboundView3 is visible. An empty title hides the whole root.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.utils.binding.ViewBindings;

public class TitleSubtitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    // variables
    private Integer mResId;
    private View.OnClickListener mClickListener;
    private String mTitle;
    private String mSubtitle;
    private Boolean mShowSubtitle;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // No variable is observable, so no field slots are reserved, and onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every mask in executeBindings includes 0x20, so this single bit rewrites all views.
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
     * Unknown ids return false; a known id with a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
            {
                return false;
            }
            case 8: {
                setResId((Integer) variable);
            }
            break;
            case 24: {
                setClickListener((View.OnClickListener) variable);
            }
            break;
            case 42: {
                setTitle((String) variable);
            }
            break;
            case 39: {
                setSubtitle((String) variable);
            }
            break;
            case 13: {
                setShowSubtitle((Boolean) variable);
            }
            break;
        }
        return true;
    }

    /**
     * Bits: resId 0x1, click listener 0x2, title 0x4, subtitle 0x8, show flag 0x10;
     * executeBindings tests each one together with 0x20.
     */
    public void setResId(Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setShowSubtitle(Boolean ShowSubtitle) {
        this.mShowSubtitle = ShowSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the setters' lock keeps any bit set during this pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer resId = mResId;
        View.OnClickListener clickListener = mClickListener;
        String title = mTitle;
        String subtitle = mSubtitle;
        Boolean showSubtitle = mShowSubtitle;
        int resIdUnboxed = 0;
        int rootVisibility = 0;
        int singleTitleVisibility = 0;
        int subtitleContainerVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // A null resId unboxes to 0, which is then passed to setTypefaceFromRes for both title
            // views.
            resIdUnboxed = safeUnbox(resId);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // TextUtils.isEmpty is true for a null or zero-length title, and either one sets the
            // root to GONE; any other title shows it.
            boolean titleEmpty = TextUtils.isEmpty(title);
            dirtyFlags |= titleEmpty ? 0x800L : 0x400L;
            rootVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null flag counts as false. Example: true gives container VISIBLE and single title
            // GONE; false or null gives the reverse, so the two are always opposite.
            boolean showSubtitleUnboxed = safeUnbox(showSubtitle);
            dirtyFlags |= showSubtitleUnboxed ? 0x200L : 0x100L;
            boolean hideSubtitle = !showSubtitleUnboxed;
            subtitleContainerVisibility = showSubtitleUnboxed ? View.VISIBLE : View.GONE;
            singleTitleVisibility = hideSubtitle ? View.VISIBLE : View.GONE;
            dirtyFlags |= hideSubtitle ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            // Both title views receive the same text, so toggling the show flag (0x10) alone needs
            // no text rewrite.
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView4, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindings.setTypefaceFromRes(this.mboundView2, resIdUnboxed);
            ViewBindings.setTypefaceFromRes(this.mboundView4, resIdUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setVisibility(singleTitleVisibility);
            this.mboundView3.setVisibility(subtitleContainerVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The listener is attached only to the subtitle container; mboundView2 gets no
            // listener from this binding.
            ViewBindings.setClickGuard(this.mboundView3, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
