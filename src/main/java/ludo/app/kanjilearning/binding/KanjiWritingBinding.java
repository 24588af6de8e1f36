/*
 * Binds one kanji writing exercise to its views: a title text, a stroke view, a drawing canvas and
 * five icon buttons. setViewModel registers the observed view model, and onChangeViewModel turns
 * each known property change into one dirty bit. executeBindings then calls only the getters tied
 * to the set bits and updates the matching views, tints and clickability. Button clicks go through
 * five numbered callbacks to _internalCallbackOnClick, which forwards each to a view model action.
 * ClickHandler lets the end of the message fade call back into the same view model.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.writing.item.ViewModelImpl;
import ludo.app.kanjilearning.utils.binding.StrokeBindings;
import ludo.app.kanjilearning.utils.binding.ViewBindings;
import ludo.app.kanjilearning.widget.strokeview.KanjiStrokeView;
import ludo.app.kanjilearning.widget.viewgroup.DrawingView;

public class KanjiWritingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The drawing root has no bound value and is found by its id instead; it sits at index 9,
        // after the bound views 0 to 8, which is why mapBindings is asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_drawing_view_root, 9);
    }
    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout drawingViewRoot;
    private final DrawingView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    public final KanjiStrokeView strokeView;
    public final TextView titleView;
    // variables
    private ViewModelImpl mViewModel;
    /**
     * Created on the first bind that has a view model and reused afterwards; it holds the model
     * that its onFinished acts on.
     */
    private ClickHandler mClickHandler;
    // callbacks
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;

    public KanjiWritingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.drawingViewRoot = (RelativeLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (DrawingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.strokeView = (KanjiStrokeView) bindings[2];
        this.strokeView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; any other id returns false.
        if (43 == variableId) {
            setViewModel((ViewModelImpl) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ViewModelImpl ViewModel) {
        // Moves the observer from the old model to the new one, so later property changes of the
        // new model reach onFieldChange at slot 0.
        updateRegistration(0, ViewModel);
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ViewModelImpl) object, fieldId);
    }

    /**
     * Property id 0 means any property and refreshes everything through 0x1. Id 35 sets 0x2
     * (isAnswerVisible is read again), 33 sets 0x4 (isHintVisible), 2 sets 0x8
     * (isStrokeOrderVisible) and 32 sets 0x10 (isDrawingEnabled). Any other id returns false.
     */
    private boolean onChangeViewModel(ViewModelImpl ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
        // The flags are copied and cleared under the setters' lock, so a change made during this
        // pass keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelImpl viewModel = mViewModel;
        String viewModelKanji = null;
        String viewModelMessage = null;
        ClickHandler messageListener = null;
        Drawable showHideDrawable = null;
        float viewModelPenSize = 0f;
        boolean viewModelClearDrawing = false;
        boolean viewModelPenSelected = false;
        int penTint = 0;
        int eraserTint = 0;
        boolean actionsClickable = false;
        boolean viewModelMessageShown = false;
        int showHideTint = 0;
        int checkTint = 0;
        int strokeViewVisibility = 0;
        boolean viewModelKanjiShown = false;

        // 0x3f covers every model bit plus 0x20; each inner mask combines one property bit with
        // 0x1 and 0x20, so a single property change reads only that property.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                // With a null model the message counts as hidden and messageListener stays null,
                // so the fade gets no end callback.
                if (viewModel != null) {
                    viewModelMessageShown = viewModel.isAnswerVisible();
                    if (mClickHandler == null) {
                        mClickHandler = new ClickHandler();
                    }
                    // setViewModel returns the handler itself because the model is non-null here;
                    // the same instance is updated on every pass.
                    messageListener = mClickHandler.setViewModel(viewModel);
                }
                if (viewModelMessageShown) {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L;
                }

                // the kanji buttons are greyed out and disabled while a message is shown
                showHideTint = viewModelMessageShown ? getColorFromResource(this.mboundView4, R.color.grey_hard) : getColorFromResource(this.mboundView4, android.R.color.white);
                checkTint = viewModelMessageShown ? getColorFromResource(this.mboundView5, R.color.grey_hard) : getColorFromResource(this.mboundView5, android.R.color.white);
                // Example: with the answer visible, mboundView4 and mboundView5 get grey_hard
                // tints and become unclickable; with it hidden they get white tints and are
                // clickable again.
                actionsClickable = !viewModelMessageShown;
            }
            // Pen size, title text and kanji are read again only when the whole model changes
            // (0x1) or on a full rebind, not for any single property id; a null model leaves them
            // at 0 and null.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                viewModelPenSize = viewModel.getTextSize();
                viewModelMessage = viewModel.getMeaning();
                viewModelKanji = viewModel.getKanji();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelKanjiShown = viewModel.isHintVisible();
                }
                if (viewModelKanjiShown) {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x10000L;
                }

                // Example: with the hint shown, the button gets ic_small_hide and the stroke view
                // is VISIBLE; with it hidden, the button gets ic_small_show and the stroke view is
                // GONE, so it also takes no layout space.
                showHideDrawable = getDrawableFromResource(this.mboundView4, viewModelKanjiShown ? R.drawable.ic_small_hide : R.drawable.ic_small_show);
                strokeViewVisibility = viewModelKanjiShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // This flag is what setClearDrawing receives further down; a null model gives
                // false.
                viewModelClearDrawing = viewModel.isStrokeOrderVisible();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // A null model counts as pen not selected, so the eraser button gets the white
                    // highlight and the pen button grey_hard.
                    viewModelPenSelected = viewModel.isDrawingEnabled();
                }
                dirtyFlags |= viewModelPenSelected ? 0x2000L : 0x1000L;
                // the pen button is highlighted when the pen is selected, the eraser button otherwise
                penTint = viewModelPenSelected ? getColorFromResource(this.mboundView7, android.R.color.white) : getColorFromResource(this.mboundView7, R.color.grey_hard);
                dirtyFlags |= !viewModelPenSelected ? 0x800L : 0x400L;
                eraserTint = !viewModelPenSelected ? getColorFromResource(this.mboundView8, android.R.color.white) : getColorFromResource(this.mboundView8, R.color.grey_hard);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // getTextSize feeds the canvas pen size, getMeaning the title text, and bindStrokePath
            // gets the kanji string for the stroke view.
            this.mboundView3.setChangePenSize(viewModelPenSize);
            StrokeBindings.bindStrokePath(this.strokeView, viewModelKanji);
            TextViewBindingAdapter.setText(this.titleView, viewModelMessage);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView3.setClearDrawing(viewModelClearDrawing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView3.setInitPen(viewModelPenSelected);
            // setImageTintList exists only from API 21, so older devices skip the tints while the
            // pen state is still applied.
            if (getBuildSdkInt() >= 21) {
                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(penTint));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(eraserTint));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView4.setClickable(actionsClickable);
            this.mboundView5.setClickable(actionsClickable);
            // The message fades over 3000 ms. At the end, messageListener's onFinished calls
            // hideAnswerAndHint on the model.
            ViewBindings.fadeOut(this.titleView, viewModelMessageShown, 3000, messageListener);
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(showHideTint));
                this.mboundView5.setImageTintList(Converters.convertColorToColorStateList(checkTint));
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, showHideDrawable);
            this.strokeView.setVisibility(strokeViewVisibility);
            StrokeBindings.playStrokeIf(this.strokeView, viewModelKanjiShown);
        }
        // Listeners are attached only on the first or a full rebind because the callbacks are
        // final and do not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setClickGuard(this.mboundView4, this.mCallback6);
            ViewBindings.setClickGuard(this.mboundView5, this.mCallback3);
            ViewBindings.setClickGuard(this.mboundView6, this.mCallback2);
            ViewBindings.setClickGuard(this.mboundView7, this.mCallback5);
            ViewBindings.setClickGuard(this.mboundView8, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads mViewModel at click time, so a click after the model is replaced acts
        // on the new model, and a click with no model does nothing.
        switch (sourceId) {
            case 1: {
                ViewModelImpl viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleHintVisible();
                }
                break;
            }
            case 2: {
                ViewModelImpl viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resetAnswer();
                }
                break;
            }
            case 3: {
                ViewModelImpl viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resetStrokeOrder();
                }
                break;
            }
            case 4: {
                ViewModelImpl viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showDrawing();
                }
                break;
            }
            case 5: {
                ViewModelImpl viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.hideDrawing();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Adapts the fade's end event to the view model; onFinished acts on whatever model the most
     * recent setViewModel stored.
     */
    public static class ClickHandler implements ViewBindings.AnimationEndListener {
        private ViewModelImpl viewModel;

        public ClickHandler setViewModel(ViewModelImpl value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onFinished() {
            viewModel.hideAnswerAndHint();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
