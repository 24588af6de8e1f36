/*
 * Binds a writing screen to a WritingPresenterImpl that is itself observable. setViewModel
 * registers the presenter in slot 0, and each property change it reports arrives in
 * onChangeWritingState as a field id that sets one dirty bit. executeBindings then re-reads only
 * the presenter values behind the set bits. It updates the question text, progress bar, navigation
 * row and counters, AdView, and the view pager's adapter, listeners and current page. In
 * dirtyFlags, bit 0x1 marks the whole presenter stale and 0x100 the first pass. Previous, next and
 * toolbar clicks return through _internalCallbackOnClick to the presenter.
 */
package ludo.app.kanjilearning.binding;

import ludo.app.kanjilearning.feature.writing.WritingPresenterImpl;

public class WritingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The footer and question-amount layouts are found by id instead of by tag and land in
        // slots 11 and 12; they take part in no binding and their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ludo.app.kanjilearning.R.id.layout_footer, 11);
        sViewsWithIds.put(ludo.app.kanjilearning.R.id.layout_question_amount, 12);
    }
    
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout questionAmountLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.TextView questionText;
    private final android.widget.LinearLayout navigationLayout;
    private final android.widget.ImageView previousImage;
    private final android.widget.TextView currentText;
    private final android.widget.TextView totalText;
    private final android.widget.ImageView nextImage;
    private final com.google.android.gms.ads.AdView adView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final ludo.app.kanjilearning.widget.viewpager.UnSwipeViewPager viewPager;
    // variables;
	private ludo.app.kanjilearning.feature.writing.WritingPresenterImpl viewModel;
	private long dirtyFlags = -1L;
	// listeners;
	private final android.view.View.OnClickListener nextClickListener;
	private final android.view.View.OnClickListener toolbarClickListener;
	private final android.view.View.OnClickListener previousClickListener;

    public WritingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // One observable slot, holding the presenter itself rather than any of its fields.
        super(bindingComponent, root, 1);
        // Thirteen slots: 0 to 10 come from tagged views in layout order, and 11 and 12 come from
        // the ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.footerLayout = (android.widget.LinearLayout) bindings[11];
        this.questionAmountLayout = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.questionText = (android.widget.TextView) bindings[2];
        this.questionText.setTag(null);
        this.navigationLayout = (android.widget.LinearLayout) bindings[4];
        this.navigationLayout.setTag(null);
        this.previousImage = (android.widget.ImageView) bindings[5];
        this.previousImage.setTag(null);
        this.currentText = (android.widget.TextView) bindings[6];
        this.currentText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[7];
        this.totalText.setTag(null);
        this.nextImage = (android.widget.ImageView) bindings[8];
        this.nextImage.setTag(null);
        this.adView = (com.google.android.gms.ads.AdView) bindings[9];
        this.adView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.viewPager = (ludo.app.kanjilearning.widget.viewpager.UnSwipeViewPager) bindings[3];
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.toolbarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.previousClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The listeners are built first so the 0x100 pass finds them set. Ids 1 to 3 are the
        // sourceId values switched on in _internalCallbackOnClick().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns exactly 0x100; every mask below includes it, so the whole layout is rebound,
            // and this is the only pass that attaches the three click guards.
            dirtyFlags = 0x100L;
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
        // 43 is the only id accepted; any other id returns false without touching the presenter.
        if (43 == variableId) {
            setViewModel((ludo.app.kanjilearning.feature.writing.WritingPresenterImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable ludo.app.kanjilearning.feature.writing.WritingPresenterImpl viewModel) {
        // Moves slot 0 from the previous presenter to the new one before storing it, so the old
        // presenter's property changes stop marking this binding; null leaves the slot empty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the click-guard block. A new presenter therefore
            // re-reads every value, including the pager adapter and the listeners, which no single
            // property id reaches.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWritingState((ludo.app.kanjilearning.feature.writing.WritingPresenterImpl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWritingState(WritingPresenterImpl WritingState, int fieldId) {
        // fieldId 0 marks every property stale. Each other id sets one bit, read only by these
        // masks: 38 to 0x2 (question text), 5 to 0x4 (current page), 20 to 0x8 (progress bar and
        // navigation layout), 34 to 0x10 (navigation layout), 4 to 0x20 (current text), 40 to
        // 0x40 (total text), 31 to 0x80 (ad visibility). Unlisted ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a property change during this
            // pass lands in this.dirtyFlags for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelKanjiText = null;
        ludo.app.kanjilearning.feature.writing.WritingPresenterImpl viewModel = this.viewModel;
        java.lang.String viewModelTotalText = null;
        boolean singleKanji = false;
        int progressBarViewGONEViewVISIBLE = 0;
        int viewModelErrorVisibleViewGONE = 0;
        boolean viewModelProgressVisible = false;
        java.lang.String viewModelCurrentText = null;
        boolean viewModelErrorVisible = false;
        int navigationLayoutVisibility = 0;
        int viewPagerInt0 = 0;
        int viewModelCurrentIndex = 0;
        boolean viewModelSingleKanji = false;
        ludo.app.kanjilearning.utils.ToggleListener viewModelAdListener = null;
        ludo.app.kanjilearning.utils.IntListener viewModelPageListener = null;
        ludo.app.kanjilearning.feature.writing.WritingPagerAdapter viewModelPagerAdapter = null;

        // Example: fieldId 40 sets 0x40. Of all masks only 0x141 matches, so only totalText is
        // rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // KanjiText goes to questionText; fieldId 38 (bit 0x2) is the only property id that
            // reaches it.
            if((dirtyFlags & 0x103L) != 0) {
                if(viewModel != null) {
                    // read viewModel.KanjiText
                    viewModelKanjiText = viewModel.getKanjiText();
                }
            }
            // ErrorVisible sets the AdView's visibility further down: VISIBLE when true, GONE when
            // false or when no presenter is set.
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModel != null) {
                    // read viewModel.ErrorVisible
                    viewModelErrorVisible = viewModel.isErrorVisible();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelErrorVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.ErrorVisible ? View.VISIBLE : View.GONE
                    viewModelErrorVisibleViewGONE = ((viewModelErrorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // CurrentText feeds currentText while TotalText feeds totalText separately, so
            // fieldIds 4 and 40 update the two counters independently.
            if((dirtyFlags & 0x121L) != 0) {
                if(viewModel != null) {
                    // read viewModel.CurrentText
                    viewModelCurrentText = viewModel.getCurrentText();
                }
            }
            // The pager adapter, ad listener and page listener are read only for 0x1 or 0x100, so
            // no property id on its own swaps them; all three are applied together near the end of
            // the pass.
            if((dirtyFlags & 0x101L) != 0) {
                if(viewModel != null) {
                    // read viewModel.PagerAdapter
                    viewModelPagerAdapter = viewModel.getPagerAdapter();
                    // read viewModel.AdListener
                    viewModelAdListener = viewModel.getAdListener();
                    // read viewModel.PageListener
                    viewModelPageListener = viewModel.getPageListener();
                }
            }
            // ProgressVisible serves both the progress bar (0x109, fieldId 20) and the navigation
            // row (0x119, which adds fieldId 34). When it is false, the inner branch sets 0x8000
            // on the local flags, and that bit is what lets the SingleKanji read below run.
            if((dirtyFlags & 0x119L) != 0) {
                if(viewModel != null) {
                    // read viewModel.ProgressVisible
                    viewModelProgressVisible = viewModel.isProgressVisible();
                }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelProgressVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x119L) != 0) {
                    if(viewModelProgressVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.ProgressVisible ? View.VISIBLE : View.GONE
                    progressBarViewGONEViewVISIBLE = ((viewModelProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x141L) != 0) {
                if(viewModel != null) {
                    // read viewModel.TotalText
                    viewModelTotalText = viewModel.getTotalText();
                }
            }
            // CurrentIndex (fieldId 5, bit 0x4) is copied unchanged into viewPagerInt0; with no
            // presenter the page passed on is 0.
            if((dirtyFlags & 0x105L) != 0) {
                if(viewModel != null) {
                    // read viewModel.CurrentIndex
                    viewModelCurrentIndex = viewModel.getCurrentIndex();
                }


                // read (viewModel.CurrentIndex)
                viewPagerInt0 = (viewModelCurrentIndex);
            }
        }
        // SingleKanji is read only when the block above set 0x8000, that is, when ProgressVisible
        // was false. This step must stay after that block, or 0x8000 is not yet set and
        // SingleKanji stays false.
        if((dirtyFlags & 0x8000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.SingleKanji
                    viewModelSingleKanji = viewModel.isSingleKanji();
                }

        }

        // The navigation row is GONE while progress shows or when SingleKanji is true. Example:
        // progress false and SingleKanji false give VISIBLE; progress true gives GONE without
        // SingleKanji being read.
        if((dirtyFlags & 0x119L) != 0) {
            // read viewModel.ProgressVisible ? true : viewModel.SingleKanji
            singleKanji = ((viewModelProgressVisible) ? (true) : (viewModelSingleKanji));
            if((dirtyFlags & 0x119L) != 0) {
                if(singleKanji) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            navigationLayoutVisibility = ((singleKanji) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x109L) != 0) {

            // The progress bar shows while ProgressVisible is true and is GONE otherwise,
            // including when no presenter is set.
            this.progressBar.setVisibility(progressBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, viewModelKanjiText);
        }
        if ((dirtyFlags & 0x119L) != 0) {

            this.navigationLayout.setVisibility(navigationLayoutVisibility);
        }
        // Click guards are attached on the first pass only; each listener reads this.viewModel
        // when clicked, so replacing the presenter needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {

            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.previousImage, previousClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.nextImage, nextClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setNavigationClickGuard(this.toolbar, toolbarClickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentText, viewModelCurrentText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.adView.setVisibility(viewModelErrorVisibleViewGONE);
        }
        // With no presenter, these three calls still run with null listener and adapter values.
        if ((dirtyFlags & 0x101L) != 0) {

            ludo.app.kanjilearning.utils.binding.AdBindings.bindAdListener(this.adView, viewModelAdListener);
            ludo.app.kanjilearning.utils.binding.ViewPagerBindings.addPageChangeListener(this.viewPager, viewModelPageListener);
            ludo.app.kanjilearning.utils.binding.ViewPagerBindings.setPagerAdapter(this.viewPager, viewModelPagerAdapter);
        }
        // The current page is set after the pager adapter in the same pass, so on the first pass
        // or a presenter swap the index is applied once the new adapter has been handed over.
        if ((dirtyFlags & 0x105L) != 0) {

            ludo.app.kanjilearning.utils.binding.ViewPagerBindings.setCurrentPageIfValid(this.viewPager, viewPagerInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ludo.app.kanjilearning.feature.writing.WritingPresenterImpl viewModel = this.viewModel;



        // Source ids come from the constructor: 1 is the toolbar and calls onBackPressed, 2 is
        // previous and calls previousPage, 3 is next and calls nextPage. Each call is skipped when
        // no presenter is set.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.nextPage();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.previousPage();
                }
                break;
            }
        }
    }
}
