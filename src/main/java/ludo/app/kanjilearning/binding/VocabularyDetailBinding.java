/*
 * Drives a vocabulary detail screen from a VocabularyViewModel. The screen has a title, a
 * formatted word count, a word list and its adapter, loading and empty-state visibility, an
 * AdView, and a toolbar whose navigation click goes back through the model. The model's five
 * observable fields are registered during executeBindings, and a change in any of them reaches
 * onFieldChange, which sets one dirty bit; setViewModel and invalidateAll set broader bits.
 * requestRebind then leads to executeBindings, which snapshots the bits, re-reads only the fields
 * behind them and writes only the matching views.
 */
package ludo.app.kanjilearning.binding;

/**
 * Binds a VocabularyViewModel to the vocabulary detail layout. The dirtyFlags bits are: 0x1
 * ListEmpty, 0x2 KanjiMissing, 0x4 Count, 0x8 IsLoading, 0x10 AdLoaded, 0x20 view model replaced,
 * 0x40 initial pass. Each block in executeBindings runs only when a bit in its mask is set.
 */
public class VocabularyDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public final com.google.android.gms.ads.AdView adView;
    
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout summaryLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView countText;
    private final android.widget.TextView emptyText;
    private final android.support.v7.widget.RecyclerView vocabularyList;
    private final android.widget.ProgressBar loadingBar;
    private final android.widget.LinearLayout detailContainer;
    private final android.widget.TextView emptyStateText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables;
	private ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyViewModel viewModel;
	/**
	 * Every bit starts set, so hasPendingBindings is true from construction until invalidateAll
	 * narrows the flags to 0x40.
	 */
	private long dirtyFlags = -1L;
	// listeners;
	private final android.view.View.OnClickListener toolbarClickListener;

    public VocabularyDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Five observable slots: 0 ListEmpty, 1 KanjiMissing, 2 Count, 3 IsLoading, 4 AdLoaded;
        // these match both the cases in onFieldChange and the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 5);
        // Eleven views in layout order: index 0 is the root, 1 the toolbar and 10 the AdView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[10];
        this.adView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryLayout = (android.widget.LinearLayout) bindings[2];
        this.summaryLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[4];
        this.countText.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[5];
        this.emptyText.setTag(null);
        this.vocabularyList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.vocabularyList.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[7];
        this.loadingBar.setTag(null);
        this.detailContainer = (android.widget.LinearLayout) bindings[8];
        this.detailContainer.setTag(null);
        this.emptyStateText = (android.widget.TextView) bindings[9];
        this.emptyStateText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.toolbarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The toolbar listener is built before this call so the 0x40 pass finds it set. Its id 1
        // is the sourceId that reaches _internalCallbackOnClick().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is kept. Every block mask includes 0x40, so one pass rewrites every view,
            // and the 0x40-only block is the sole place the toolbar guard is attached.
            dirtyFlags = 0x40L;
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
        // 43 is the only id handled here; any other id returns false.
        if (43 == variableId) {
            setViewModel((ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the toolbar block, so a new model causes all five
            // observables, the title, the word adapter and the ad listener to be re-read. The
            // model object is not observed; only its fields are, once the next pass registers
            // them.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number; each cast matches the type that executeBindings
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeListEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeKanjiMissing((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAdLoaded((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four handlers after it, this reacts only to fieldId 0, a whole-value change of the
     * observable, and reports every other id as unhandled.
     */
    private boolean onChangeListEmpty(android.databinding.ObservableBoolean ListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKanjiMissing(android.databinding.ObservableBoolean KanjiMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(android.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdLoaded(android.databinding.ObservableBoolean AdLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change that arrives
            // mid-pass marks the next pass rather than being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local starts as null, false or 0, and that default is what gets bound when no model
        // is set; for example, ListEmpty then reads false and detailContainer becomes GONE.
        java.lang.String viewModelMTitleText = null;
        ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelListEmpty = null;
        boolean viewModelListEmptyGet = false;
        android.databinding.ObservableBoolean viewModelKanjiMissing = null;
        int viewModelIsLoadingViewErrorViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelAdLoaded = null;
        java.lang.String javaLangStringVocabularyX = null;
        boolean viewModelAdLoadedGet = false;
        ludo.app.kanjilearning.utils.ToggleListener viewModelAdListener = null;
        boolean viewModelKanjiMissingGet = false;
        int viewModelKanjiMissingViewGONEViewVISIBLE = 0;
        int viewModelKanjiMissingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableInt viewModelCount = null;
        int countInt0 = 0;
        android.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyAdapter viewModelMAdapter = null;
        int viewModelListEmptyViewVISIBLEViewGONE = 0;

        // Example: IsLoading turning true sets 0x8, and of the block masks only 0x68 intersects
        // it. Just that block runs, so countText and vocabularyList become GONE and loadingBar
        // becomes VISIBLE, while titles, adapter and ad state are left alone.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Mask 0x61 covers a ListEmpty change, a replaced model or the first pass.
                if ((dirtyFlags & 0x61L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.ListEmpty
                            viewModelListEmpty = viewModel.isListEmpty();
                        }
                        // Points slot 0 at the current model's ListEmpty and drops the listener on
                        // any earlier field; a null model leaves the slot empty. Slots 1 to 4
                        // below work the same way.
                        updateRegistration(0, viewModelListEmpty);


                        if (viewModelListEmpty != null) {
                            // read viewModel.ListEmpty.get()
                            viewModelListEmptyGet = viewModelListEmpty.get();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelListEmptyGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.ListEmpty.get() ? View.VISIBLE : View.GONE
                        viewModelListEmptyViewVISIBLEViewGONE = ((viewModelListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Title, word adapter and the result of loadRewardedAd are read only on a model
                // swap or the first pass. loadRewardedAd is therefore called once per such pass,
                // and the ToggleListener it returns is what bindAdListener later receives.
                if ((dirtyFlags & 0x60L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.Title
                            viewModelMTitleText = viewModel.getTitle();
                            // read viewModel.Adapter
                            viewModelMAdapter = viewModel.getWordAdapter();
                            // read viewModel.AdListener
                            viewModelAdListener = viewModel.loadRewardedAd();
                        }
                }
                // KanjiMissing drives three views in opposite directions: when it is true,
                // summaryLayout hides and both empty texts show; when it is false, the reverse
                // happens.
                if ((dirtyFlags & 0x62L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.KanjiMissing
                            viewModelKanjiMissing = viewModel.getKanjiMissing();
                        }
                        updateRegistration(1, viewModelKanjiMissing);


                        if (viewModelKanjiMissing != null) {
                            // read viewModel.KanjiMissing.get()
                            viewModelKanjiMissingGet = viewModelKanjiMissing.get();
                        }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelKanjiMissingGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.KanjiMissing.get() ? View.GONE : View.VISIBLE
                        viewModelKanjiMissingViewGONEViewVISIBLE = ((viewModelKanjiMissingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.KanjiMissing.get() ? View.VISIBLE : View.GONE
                        viewModelKanjiMissingViewVISIBLEViewGONE = ((viewModelKanjiMissingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // found_x_vocabulary is formatted with the count as its only argument; for 25
                // words the call is format(found_x_vocabulary, 25), and with no model the count is
                // 0.
                if ((dirtyFlags & 0x64L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.Count
                            viewModelCount = viewModel.getWordCount();
                        }
                        updateRegistration(2, viewModelCount);


                        if (viewModelCount != null) {
                            // read viewModel.Count.get()
                            countInt0 = viewModelCount.get();
                        }


                        // read java.lang.String.format(@android.support.annotation.NonNull java.lang.String, java.lang.Object...)
                        javaLangStringVocabularyX = java.lang.String.format(countText.getResources().getString(ludo.app.kanjilearning.R.string.found_x_vocabulary), countInt0);
                }
                // IsLoading controls countText's visibility while the 0x64 block sets its text, so
                // a count change and a loading change update that view independently.
                if ((dirtyFlags & 0x68L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.IsLoading
                            viewModelIsLoading = viewModel.getProgress();
                        }
                        updateRegistration(3, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.IsLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.IsLoading.get() ? View.GONE : View.VISIBLE
                        viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.IsLoading.get() ? View.VISIBLE : View.GONE
                        viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // AdLoaded decides only the AdView's visibility; the listener attached to the
                // AdView comes from the 0x60 block.
                if ((dirtyFlags & 0x70L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.AdLoaded
                            viewModelAdLoaded = viewModel.getAdLoaded();
                        }
                        updateRegistration(4, viewModelAdLoaded);


                        if (viewModelAdLoaded != null) {
                            // read viewModel.AdLoaded.get()
                            viewModelAdLoadedGet = viewModelAdLoaded.get();
                        }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelAdLoadedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.AdLoaded.get() ? View.VISIBLE : View.GONE
                        viewModelIsLoadingViewErrorViewVISIBLEViewGONE = ((viewModelAdLoadedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // adView visibility follows AdLoaded: VISIBLE only while it is true.
        if ((dirtyFlags & 0x70L) != 0) {

            this.adView.setVisibility(viewModelIsLoadingViewErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // bindAdListener runs on every view model change and on the first pass, even when no view
            // model is set and the listener is null.
            ludo.app.kanjilearning.utils.binding.AdBindings.bindAdListener(this.adView, viewModelAdListener);
            // With no model, a null title and a null adapter are still passed on to the text and
            // RecyclerView adapters.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMTitleText);
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setAdapter(this.vocabularyList, viewModelMAdapter);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // summaryLayout takes the inverse of KanjiMissing, while emptyText and emptyStateText
            // take its direct value.
            this.summaryLayout.setVisibility(viewModelKanjiMissingViewGONEViewVISIBLE);
            this.emptyText.setVisibility(viewModelKanjiMissingViewVISIBLEViewGONE);
            this.emptyStateText.setVisibility(viewModelKanjiMissingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, javaLangStringVocabularyX);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.countText.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.vocabularyList.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            // loadingBar gets the opposite visibility of countText and vocabularyList, so exactly
            // one side shows at a time.
            this.loadingBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // detailContainer is VISIBLE only while ListEmpty is true, and GONE otherwise,
            // including when no model is set.
            this.detailContainer.setVisibility(viewModelListEmptyViewVISIBLEViewGONE);
        }
        // The toolbar guard is attached only on the first pass; the listener reads this.viewModel
        // on each click, so a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            ludo.app.kanjilearning.utils.binding.ViewBindings.setNavigationClickGuard(this.toolbar, toolbarClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ludo.app.kanjilearning.feature.kanjidetail.vocabulary.VocabularyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model, a navigation click is ignored; otherwise onBackPressed runs on the model
        // current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackPressed();
        }
    }
}
