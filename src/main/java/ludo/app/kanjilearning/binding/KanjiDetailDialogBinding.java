/*
 * Keeps a dialog layout in step with a BaseKanjiDetailDialogViewModel; the layout has a root
 * LinearLayout, title and subtitle TextViews, a RecyclerView and a footer TextView. setViewModel
 * stores the model and marks it dirty, and a change to the model's RadicalCount ObservableInt
 * reaches onFieldChange. Either path leads to executeBindings, which reads the model and writes
 * only the views whose dirty bits are set. In dirtyFlags, 0x1 is RadicalCount, 0x2 a replaced
 * model and 0x4 the first full pass. A footer click comes back through _internalCallbackOnClick
 * and calls dismissDialog on whatever model is current.
 */
package ludo.app.kanjilearning.binding;

public class KanjiDetailDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.support.v7.widget.RecyclerView itemList;
    private final android.widget.TextView footerText;
    // variables;
	private ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogViewModel viewModel;
	/**
	 * Starts with every bit set, so hasPendingBindings reports true from construction until
	 * invalidateAll narrows the flags to 0x4.
	 */
	private long dirtyFlags = -1L;
	// listeners;
	private final android.view.View.OnClickListener clickListener;

    public KanjiDetailDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 is the number of observable slots; slot 0 holds the RadicalCount counter
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        // Five views are mapped in layout order, with index 0 the root; with both lookup tables
        // null, no view is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.itemList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.itemList.setTag(null);
        this.footerText = (android.widget.TextView) bindings[4];
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 instead of OR-ing it in; every block mask in executeBindings contains
            // 0x4, so this one bit still refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding untouched.
        if (43 == variableId) {
            setViewModel((ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read Kanji, Adapter, Title and RadicalCount from the
            // new model; the model object itself is never registered, only its RadicalCount field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        // fieldId 0 means the ObservableInt changed as a whole; any other id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogViewModel viewModel = this.viewModel;
        java.lang.String viewModelKanji = null;
        int countInt0 = 0;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        java.lang.String javaLangStringTitleOfXTitleTitleOfXFor = null;
        android.databinding.ObservableInt viewModelRadicalCount = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Kanji and Adapter change only with the model itself, so a count-only pass (just
                // 0x1) skips them.
                if ((dirtyFlags & 0x6L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.Kanji
                            viewModelKanji = viewModel.getKanji();
                            // read viewModel.Adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }
                // Title is re-read on every pass, count-only ones included, because the title
                // string combines the title and the count.
                if(viewModel != null) {
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.RadicalCount
                    viewModelRadicalCount = viewModel.getRadicalCount();
                }
                // Moves the slot-0 listener to the current RadicalCount, so a replaced model's old
                // counter stops marking this binding dirty; with no model the slot is given null.
                updateRegistration(0, viewModelRadicalCount);


                // With no model or no counter, the count stays 0 and the title null, and both
                // still go to String.format; for a count of 12 and title T the call is
                // format(title_of_x, 12, T), with the count first.
                if (viewModelRadicalCount != null) {
                    // read viewModel.RadicalCount.get()
                    countInt0 = viewModelRadicalCount.get();
                }


                // read java.lang.String.format(@android.support.annotation.NonNull java.lang.String, java.lang.Object...)

                javaLangStringTitleOfXTitleTitleOfXFor = java.lang.String.format(titleText.getResources().getString(ludo.app.kanjilearning.R.string.title_of_x), countInt0, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleOfXTitleTitleOfXFor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelKanji);
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setAdapter(this.itemList, viewModelAdapter);
        }
        // The footer guard is attached only on the first pass; the listener reads this.viewModel
        // when clicked, so swapping the model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.footerText, clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ludo.app.kanjilearning.feature.kanjidetail.dialog.BaseKanjiDetailDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A footer click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismissDialog();
        }
    }
}
