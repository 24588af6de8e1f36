/*
 * Binds the search screen's views to a SearchViewModel: a text field, clear and submit buttons, a
 * result list, a progress bar, an empty-state panel and an ad view. Each observable the view model
 * exposes is registered under a local id, and a change to it sets one bit in dirtyFlags.
 * executeBindings later takes those bits and refreshes only the views whose masks they touch.
 * Edits in the text field flow back into the model's search query through searchTextWatcher, while
 * clicks on the clear button, submit button and toolbar reach the model through
 * _internalCallbackOnClick. Bit 0x200 marks a full refresh, which is the only case that installs
 * the listeners and the list layout.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.search.SearchViewModel;
import ludo.app.kanjilearning.utils.ToggleListener;

public class SearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is resolved through its view id, into slot 8 of the bindings array; the
     * other slots come from tagged views in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    public final ImageView clearButton;
    public final Toolbar toolbar;
    private SearchViewModel viewModel;
    private final LinearLayout searchContainer;
    private final EditText searchInput;
    /**
     * Source id 1: its clicks end in viewModel.resetSearch() through _internalCallbackOnClick.
     */
    private final View.OnClickListener clearClickListener;
    private final TextView submitButton;
    /**
     * Source id 2 is shared by the submit button and the toolbar navigation, and both end in
     * viewModel.onBackPressed().
     */
    private final View.OnClickListener submitClickListener;
    private final RecyclerView resultsList;
    private final ProgressBar progressBar;
    private final LinearLayout emptyView;
    private final AdView adView;
    // Writes the edited search text back into viewModel.query
    private android.databinding.InverseBindingListener searchTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String editText = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // input viewModel
            SearchViewModel viewModel = SearchBinding.this.viewModel;
            // input viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The edit is written only when both the view model and its search query exist;
            // otherwise the typed text stays in the field and no query receives it.
            if (viewModelJavaLangObjectNull) {
                // input viewModel.getSearchQuery()
                SearchViewModel.SearchQuery viewModelQuery = viewModel.getSearchQuery();
                // input viewModel.getSearchQuery() != null
                boolean viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {
                    viewModelQuery.setQuery(((String) (editText)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 are the six observables by local id. 0x80 and 0x100 are field-id-6 changes
     * of results and query, 0x40 is a new view model and 0x200 is a full refresh. Starting at -1
     * keeps every bit set until the constructor's invalidateAll narrows it to 0x200.
     */
    private long dirtyFlags = -1;

    public SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, local ids 0 through 5, that updateRegistration
        // may fill.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clearButton = ((ImageView) (bindings[2]));
        this.clearButton.setTag(null);
        this.searchContainer = ((LinearLayout) (bindings[0]));
        this.searchContainer.setTag(null);
        this.searchInput = ((EditText) (bindings[1]));
        this.searchInput.setTag(null);
        this.submitButton = ((TextView) (bindings[3]));
        this.submitButton.setTag(null);
        this.resultsList = ((RecyclerView) (bindings[4]));
        this.resultsList.setTag(null);
        this.progressBar = ((ProgressBar) (bindings[5]));
        this.progressBar.setTag(null);
        this.emptyView = ((LinearLayout) (bindings[6]));
        this.emptyView.setTag(null);
        this.adView = ((AdView) (bindings[7]));
        this.adView.setTag(null);
        // The toolbar is found by id, so unlike the other views its tag is left as it is.
        this.toolbar = ((Toolbar) (bindings[8]));
        setRootTag(root);
        // listeners
        clearClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Queues the first pass with only the full-refresh bit set, so listeners, text watcher and
        // list layout are installed on that pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because change callbacks and executeBindings read and write dirtyFlags under the
        // same monitor.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, and 0x200 lies in every setter mask below, so
            // one full pass redraws every view anyway.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (43 == variableId) {
            setViewModel(((SearchViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is in every model-dependent mask, so the next pass re-reads every observable from
     * the new model and re-registers each slot. A null model leaves the derived values at their
     * defaults, for example an empty query that hides the clear button.
     */
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState(((android.databinding.ObservableBoolean) (object)), fieldId);
            case 1:
                return onChangeResults(((SearchViewModel.SearchResults) (object)), fieldId);
            case 2:
                return onChangeQuery(((SearchViewModel.SearchQuery) (object)), fieldId);
            case 3:
                return onChangeHasQuery(((android.databinding.ObservableBoolean) (object)), fieldId);
            case 4:
                return onChangeNoResults(((android.databinding.ObservableBoolean) (object)), fieldId);
            case 5:
                return onChangeLoadingMore(((android.databinding.ObservableBoolean) (object)), fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(android.databinding.ObservableBoolean loadingState, int fieldId) {
        // Field id 0 is the all-properties id that an ObservableBoolean reports when its value is
        // set.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResults(SearchViewModel.SearchResults results, int fieldId) {
        // Besides a whole-object change, field id 6 also dirties the adapter path through 0x80;
        // any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuery(SearchViewModel.SearchQuery query, int fieldId) {
        // Field id 6 on the query sets 0x100, which lies in the text and visibility masks but not
        // in the adapter mask 0x2c2.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasQuery(android.databinding.ObservableBoolean hasQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoResults(android.databinding.ObservableBoolean noResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingMore(android.databinding.ObservableBoolean loadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        SearchViewModel viewModel = this.viewModel;
        // viewModel.searchResults.adapter
        RecyclerView.Adapter viewModelSearchResultsAdapter;
        // query.text
        String queryText;
        // viewModel.clearSubmit
        ToggleListener viewModelClearSubmit;
        // viewModel.loadingMore.get() ? VISIBLE : GONE
        int adLoadedVISIBLEGONE;
        // !TextUtils.isEmpty(query.text)
        boolean hasText;
        // TextUtils.isEmpty(query.text) ? GONE : VISIBLE
        int queryHasTextVISIBLEGONE;
        // viewModel.hasQuery.get()
        boolean viewModelHasQueryGet;
        // 0x3ff covers the ten input bits. Higher bits are written only into this local copy to
        // record branch outcomes, and of those only 0x20000 and 0x2000000 (text present) and
        // 0x200000 (results shown) gate later reads.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x2c2 combines a full refresh, a new model and either kind of change to the results
            // holder.
            if ((dirtyFlags & 0x2c2L) != 0) {
                // read viewModel.searchResults
                SearchViewModel.SearchResults viewModelSearchResults = viewModel != null ? viewModel.getAdapterHolder() : null;
                // Registering slot 1 listens to the holder and moves the listener when the model
                // hands back a different holder instance.
                updateRegistration(1, viewModelSearchResults);

                // read viewModel.searchResults.adapter
                viewModelSearchResultsAdapter = viewModelSearchResults != null ? viewModelSearchResults.getAdapter() : null;
            } else {
                viewModelSearchResultsAdapter = null;
            }
            // 0x355 groups every input that the query-driven visibilities depend on: the query
            // (0x4, 0x100), progress (0x10), empty state (0x1), a new model and a full refresh.
            if ((dirtyFlags & 0x355L) != 0) {
                // read query
                SearchViewModel.SearchQuery query = viewModel != null ? viewModel.getSearchQuery() : null;
                updateRegistration(2, query);

                // read query.text
                queryText = query != null ? query.getQuery() : null;

                // read TextUtils.isEmpty(query.text)
                boolean textEmpty = TextUtils.isEmpty(queryText);
                if ((dirtyFlags & 0x344L) != 0) {
                    if (textEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Take an empty query with bit 0x4 set: the clear button becomes GONE. When only
                // 0x10 changed, the value comes out VISIBLE, but the clear-button setter, gated by
                // 0x344, is skipped.
                if ((dirtyFlags & 0x344L) != 0 && textEmpty) {
                    queryHasTextVISIBLEGONE = View.GONE;
                } else {
                    queryHasTextVISIBLEGONE = View.VISIBLE;
                }
                hasText = !textEmpty;
                if ((dirtyFlags & 0x355L) != 0) {
                    if (hasText) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x354L) != 0) {
                    if (hasText) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                // These defaults are used only when no query-related bit is set, and the setters
                // that read them are gated by the same bits.
                queryText = null;
                hasText = false;
                queryHasTextVISIBLEGONE = 0;
            }
            if ((dirtyFlags & 0x248L) != 0) {
                // read viewModel.hasQuery
                android.databinding.ObservableBoolean viewModelHasQuery = viewModel != null ? viewModel.getRefreshTrigger() : null;
                updateRegistration(3, viewModelHasQuery);

                // read viewModel.hasQuery.get()
                viewModelHasQueryGet = viewModelHasQuery != null ? viewModelHasQuery.get() : false;
            } else {
                viewModelHasQueryGet = false;
            }

            // read viewModel.clearSubmit
            viewModelClearSubmit = (dirtyFlags & 0x240L) != 0 && viewModel != null ? viewModel.searchWithAd() : null;

            long loadingMoreFlags = dirtyFlags & 0x260L;
            if (loadingMoreFlags != 0) {
                // read viewModel.loadingMore
                android.databinding.ObservableBoolean viewModelAdLoaded = viewModel != null ? viewModel.getAdLoaded() : null;
                updateRegistration(5, viewModelAdLoaded);

                // read viewModel.loadingMore.get()
                boolean viewModelAdLoadedGet = viewModelAdLoaded != null ? viewModelAdLoaded.get() : false;
                if (loadingMoreFlags != 0) {
                    if (viewModelAdLoadedGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.loadingMore.get() ? VISIBLE : GONE
                adLoadedVISIBLEGONE = (viewModelAdLoadedGet) ? View.VISIBLE : View.GONE;
            } else {
                adLoadedVISIBLEGONE = 0;
            }
        } else {
            viewModelSearchResultsAdapter = null;
            queryText = null;
            viewModelClearSubmit = null;
            adLoadedVISIBLEGONE = 0;
            hasText = false;
            queryHasTextVISIBLEGONE = 0;
            viewModelHasQueryGet = false;
        }

        // !viewModel.noResults.get() && !TextUtils.isEmpty(query.text)
        boolean showResults;
        // viewModel.noResults.get()
        boolean viewModelNoResultsGet;
        // The observable from getProgress() is read only when the query has text; with an empty
        // query it is not read this pass and counts as false.
        if ((dirtyFlags & 0x2020000L) != 0) {
            // read viewModel.noResults
            android.databinding.ObservableBoolean viewModelNoResults = viewModel != null ? viewModel.getProgress() : null;
            updateRegistration(4, viewModelNoResults);

            // read viewModel.noResults.get()
            viewModelNoResultsGet = viewModelNoResults != null ? viewModelNoResults.get() : false;
            // showResults starts as the negated progress value. With query "abc" and progress
            // false it is true, and the block below forces it to false whenever the text is empty.
            showResults = (dirtyFlags & 0x20000L) != 0 && !viewModelNoResultsGet;
        } else {
            viewModelNoResultsGet = false;
            showResults = false;
        }

        int resultsListViewGONE;
        if ((dirtyFlags & 0x355L) != 0) {
            if (!hasText) {
                showResults = false;
            }
            if ((dirtyFlags & 0x354L) != 0) {
                if (showResults) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x355L) != 0) {
                if (showResults) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x354L) != 0) {
                resultsListViewGONE = showResults ? View.VISIBLE : View.GONE;
            } else {
                resultsListViewGONE = 0;
            }
        } else {
            resultsListViewGONE = 0;
            showResults = false;
        }

        long progressFlags = dirtyFlags & 0x354L;
        int progressBarVISIBLEGONE;
        if (progressFlags != 0) {
            // The progress bar needs both text and progress true. Query "abc" with progress true
            // gives VISIBLE, while an empty query gives GONE whatever progress holds.
            if (!hasText) {
                viewModelNoResultsGet = false;
            }
            if (progressFlags != 0) {
                if (viewModelNoResultsGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            progressBarVISIBLEGONE = viewModelNoResultsGet ? View.VISIBLE : View.GONE;
        } else {
            progressBarVISIBLEGONE = 0;
        }

        int emptyViewVISIBLEGONE;
        // viewModel.loadingState.get()
        boolean viewModelLoadingStateGet;
        // The getEmptyState() observable is consulted only when results would be shown, since bit
        // 0x200000 is set only when showResults is true.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read viewModel.loadingState
            android.databinding.ObservableBoolean viewModelLoadingState = viewModel != null ? viewModel.getEmptyState() : null;
            // 0 equals View.VISIBLE; it stays that way only if the check below finds the
            // empty-state value true.
            emptyViewVISIBLEGONE = 0;
            updateRegistration(0, viewModelLoadingState);

            // read viewModel.loadingState.get()
            viewModelLoadingStateGet = viewModelLoadingState != null ? viewModelLoadingState.get() : false;
        } else {
            emptyViewVISIBLEGONE = 0;
            viewModelLoadingStateGet = false;
        }

        long emptyViewFlags = dirtyFlags & 0x355L;
        if (emptyViewFlags != 0) {
            // Text "abc", progress false and empty state true keep emptyView VISIBLE alongside the
            // visible list. If any one of those fails, emptyView becomes GONE.
            if (!showResults) {
                viewModelLoadingStateGet = false;
            }
            if (emptyViewFlags != 0) {
                if (viewModelLoadingStateGet) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if (!viewModelLoadingStateGet) {
                emptyViewVISIBLEGONE = View.GONE;
            }
        }

        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so a
        // value echoed back from searchTextWatcher does not reset the cursor.
        if ((dirtyFlags & 0x344L) != 0) {
            this.clearButton.setVisibility(queryHasTextVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, queryText);
        }
        // These bindings do not read the model, so a new view model keeps them; the toolbar
        // navigation reuses listener id 2 from the submit button.
        if ((dirtyFlags & 0x200L) != 0) {
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.clearButton, clearClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextWatcher);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setClickGuard(this.submitButton, submitClickListener);
            ludo.app.kanjilearning.utils.binding.ViewBindings.setNavigationClickGuard(this.toolbar, submitClickListener);
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setLinearLayout(this.resultsList, true);
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setItemSpacing(this.resultsList, R.dimen.dp_10);
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setAdapter(this.resultsList, viewModelSearchResultsAdapter);
        }
        if ((dirtyFlags & 0x354L) != 0) {
            this.resultsList.setVisibility(resultsListViewGONE);
            this.progressBar.setVisibility(progressBarVISIBLEGONE);
        }
        // The refresh-trigger value is passed each time it changes, on a new model and on a full
        // refresh.
        if ((dirtyFlags & 0x248L) != 0) {
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.scrollToTop(this.resultsList, viewModelHasQueryGet);
        }
        if ((dirtyFlags & 0x355L) != 0) {
            this.emptyView.setVisibility(emptyViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            this.adView.setVisibility(adLoadedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // bindAdListener receives null when there is no view model.
            ludo.app.kanjilearning.utils.binding.AdBindings.bindAdListener(this.adView, viewModelClearSubmit);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 resets the search, and id 2, from the submit button or the toolbar navigation,
        // calls onBackPressed; with no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                SearchViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetSearch();
                }
                break;
            }
            case 2: {
                // viewModel
                SearchViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
