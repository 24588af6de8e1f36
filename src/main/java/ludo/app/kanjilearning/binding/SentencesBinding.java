/*
 * Binds the kanji sentences screen's views to a SentencesViewModel: a toolbar, a detail panel with
 * meaning and sentence count, a header, the sentence list, a progress bar, an empty panel and an
 * ad view. Five observables from the model are registered under local ids 0 to 4, and a change to
 * any of them sets one dirty bit. executeBindings then takes and clears those bits and updates
 * only the views whose masks they touch. Bit 0x20 marks a new view model and bit 0x40 a full
 * refresh; the grid layout and the toolbar's back listener are installed only on a full refresh.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesAdapter;
import ludo.app.kanjilearning.feature.kanjidetail.sentences.SentencesViewModel;
import ludo.app.kanjilearning.utils.ToggleListener;

public class SentencesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every slot of the bindings array, the toolbar included, comes from a
     * tagged view, so every tag is cleared.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final AdView adView;
    public final Toolbar toolbar;
    private SentencesViewModel viewModel;
    private final RelativeLayout sentencesRoot;
    private final LinearLayout detailPanel;
    private final TextView meaningView;
    private final TextView sentenceCountView;
    private final TextView headerView;
    private final RecyclerView sentencesList;
    /**
     * The only click listener, with source id 1; every click through it ends in onBackPressed.
     */
    private final View.OnClickListener backClickListener;
    private final ProgressBar progressBar;
    private final LinearLayout emptyView;
    private final TextView emptyText;
    /**
     * Bits 0x1 to 0x10 are the five observables by local id, 0x20 is a new view model and 0x40 is
     * a full refresh. The initial -1 is narrowed to 0x40 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SentencesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots, local ids 0 through 4.
        super(bindingComponent, root, 5);
        // Eleven views are mapped; slot 0 is the root RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adView = ((AdView) (bindings[10]));
        this.adView.setTag(null);
        this.sentencesRoot = ((RelativeLayout) (bindings[0]));
        this.sentencesRoot.setTag(null);
        this.detailPanel = ((LinearLayout) (bindings[2]));
        this.detailPanel.setTag(null);
        this.meaningView = ((TextView) (bindings[3]));
        this.meaningView.setTag(null);
        this.sentenceCountView = ((TextView) (bindings[4]));
        this.sentenceCountView.setTag(null);
        this.headerView = ((TextView) (bindings[5]));
        this.headerView.setTag(null);
        this.sentencesList = ((RecyclerView) (bindings[6]));
        this.sentencesList.setTag(null);
        this.progressBar = ((ProgressBar) (bindings[7]));
        this.progressBar.setTag(null);
        this.emptyView = ((LinearLayout) (bindings[8]));
        this.emptyView.setTag(null);
        this.emptyText = ((TextView) (bindings[9]));
        this.emptyText.setTag(null);
        this.toolbar = ((Toolbar) (bindings[1]));
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only bit 0x40 set, which covers every setter below.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 64 is 0x40, which appears in every setter mask (0x70, 0x60, 0x62, 0x64, 0x68, 0x40,
            // 0x61), so a full refresh redraws every view.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; other ids return false.
        if (43 == variableId) {
            setViewModel(((SentencesViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SentencesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 32 is 0x20, which is in every setter mask except the 0x40-only setup. A new model
            // therefore refreshes all model-driven views but keeps the grid layout and the back
            // listener.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to headerVisible 0, kanjiMissing 1, sentenceCount 2, emptyState 3 and
        // adLoaded 4. The bit is 1 shifted left by the id.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderVisible(((android.databinding.ObservableBoolean) (object)), fieldId);
            case 1:
                return onChangeKanjiMissing(((android.databinding.ObservableBoolean) (object)), fieldId);
            case 2:
                return onChangeSentenceCount(((android.databinding.ObservableInt) (object)), fieldId);
            case 3:
                return onChangeEmptyState(((android.databinding.ObservableBoolean) (object)), fieldId);
            case 4:
                return onChangeAdLoaded(((android.databinding.ObservableBoolean) (object)), fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderVisible(android.databinding.ObservableBoolean headerVisible, int fieldId) {
        // Field id 0 is the all-properties id an observable reports when its value is set; any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSentenceCount(android.databinding.ObservableInt sentenceCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKanjiMissing(android.databinding.ObservableBoolean kanjiMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(android.databinding.ObservableBoolean emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdLoaded(android.databinding.ObservableBoolean adLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during the pass sets a
        // fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        SentencesViewModel viewModel = this.viewModel;
        // viewModel.adLoaded.get() ? VISIBLE : GONE
        int viewModelAdLoadedGetVISIBLEGONE;
        // viewModel.clearSubmit
        ToggleListener viewModelClearSubmit;
        // viewModel.meaning
        String viewModelMeaning;
        // viewModel.adAdapter
        SentencesAdapter viewModelAdAdapter;
        // formatted viewModel.sentenceCount.get()
        String viewModelSentenceCountText;
        // viewModel.emptyState.get() ? GONE : VISIBLE
        int viewModelEmptyStateGetGONEVISIBLE;
        // viewModel.emptyState.get() ? VISIBLE : GONE
        int viewModelEmptyStateGetVISIBLEGONE;
        // viewModel.kanjiMissing.get() ? VISIBLE : GONE
        int viewModelKanjiMissingGetVISIBLEGONE;
        // viewModel.kanjiMissing.get() ? GONE : VISIBLE
        int viewModelKanjiMissingGetGONEVISIBLE;
        // viewModel.headerVisible.get() ? VISIBLE : GONE
        int viewModelHeaderVisibleGetVISIBLEGONE;

        // 0x7f covers the seven input bits; higher bits are set only in this local copy to record
        // which branch each boolean took.
        if ((dirtyFlags & 0x7fL) != 0) {
            long headerVisibleFlags = dirtyFlags & 0x61L;
            if (headerVisibleFlags != 0) {
                // read viewModel.headerVisible
                android.databinding.ObservableBoolean viewModelHeaderVisible = viewModel != null ? viewModel.isListEmpty() : null;
                updateRegistration(0, viewModelHeaderVisible);

                // read viewModel.headerVisible.get()
                boolean viewModelHeaderVisibleGet = viewModelHeaderVisible != null ? viewModelHeaderVisible.get() : false;
                if (headerVisibleFlags != 0) {
                    if (viewModelHeaderVisibleGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.headerVisible.get() ? VISIBLE : GONE
                viewModelHeaderVisibleGetVISIBLEGONE = (viewModelHeaderVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelHeaderVisibleGetVISIBLEGONE = 0;
            }
            // These three getters are not observables, so they are re-read only on a new model or
            // a full refresh; a null model sends null text, a null adapter and a null listener.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.meaning
                viewModelMeaning = viewModel.getTitle();

                // read viewModel.adAdapter
                viewModelAdAdapter = viewModel.getSentenceAdapter();

                // read viewModel.clearSubmit
                viewModelClearSubmit = viewModel.loadRewardedAd();
            } else {
                viewModelMeaning = null;
                viewModelAdAdapter = null;
                viewModelClearSubmit = null;
            }
            long kanjiMissingFlags = dirtyFlags & 0x62L;
            if (kanjiMissingFlags != 0) {
                // read viewModel.kanjiMissing
                android.databinding.ObservableBoolean viewModelKanjiMissing = viewModel != null ? viewModel.getKanjiMissing() : null;
                updateRegistration(1, viewModelKanjiMissing);

                // read viewModel.kanjiMissing.get()
                boolean viewModelKanjiMissingGet = viewModelKanjiMissing != null ? viewModelKanjiMissing.get() : false;
                // With kanjiMissing true, detailPanel becomes GONE while headerView and emptyText
                // become VISIBLE, and false gives the reverse. A null model counts as false, so
                // the detail panel shows.
                if (kanjiMissingFlags != 0) {
                    if (viewModelKanjiMissingGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.kanjiMissing.get() ? GONE : VISIBLE
                viewModelKanjiMissingGetGONEVISIBLE = (viewModelKanjiMissingGet) ? android.view.View.GONE : android.view.View.VISIBLE;

                // read viewModel.kanjiMissing.get() ? VISIBLE : GONE
                viewModelKanjiMissingGetVISIBLEGONE = (viewModelKanjiMissingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelKanjiMissingGetVISIBLEGONE = 0;
                viewModelKanjiMissingGetGONEVISIBLE = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.sentenceCount
                android.databinding.ObservableInt viewModelSentenceCount = viewModel != null ? viewModel.getSentenceCount() : null;
                updateRegistration(2, viewModelSentenceCount);

                // read viewModel.sentenceCount.get()
                int viewModelSentenceCountGet = viewModelSentenceCount != null ? viewModelSentenceCount.get() : 0;
                // A null model yields count 0, so the view shows the x_sentences format applied to
                // 0 rather than null; a count of 12 is formatted as 12. String.format uses the
                // default locale.
                viewModelSentenceCountText = String.format(sentenceCountView.getResources().getString(R.string.x_sentences), viewModelSentenceCountGet);
            } else {
                viewModelSentenceCountText = null;
            }
            long emptyStateFlags = dirtyFlags & 0x68L;
            if (emptyStateFlags != 0) {
                // read viewModel.emptyState
                android.databinding.ObservableBoolean viewModelEmptyState = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(3, viewModelEmptyState);

                // read viewModel.emptyState.get()
                boolean viewModelEmptyStateGet = viewModelEmptyState != null ? viewModelEmptyState.get() : false;
                if (emptyStateFlags != 0) {
                    if (viewModelEmptyStateGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.emptyState.get() ? GONE : VISIBLE
                viewModelEmptyStateGetGONEVISIBLE = (viewModelEmptyStateGet) ? android.view.View.GONE : android.view.View.VISIBLE;

                // read viewModel.emptyState.get() ? VISIBLE : GONE
                viewModelEmptyStateGetVISIBLEGONE = (viewModelEmptyStateGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelEmptyStateGetGONEVISIBLE = 0;
                viewModelEmptyStateGetVISIBLEGONE = 0;
            }
            long adLoadedFlags = dirtyFlags & 0x70L;
            if (adLoadedFlags != 0) {
                // read viewModel.adLoaded
                android.databinding.ObservableBoolean viewModelAdLoaded = viewModel != null ? viewModel.getAdLoaded() : null;
                updateRegistration(4, viewModelAdLoaded);

                // read viewModel.adLoaded.get()
                boolean viewModelAdLoadedGet = viewModelAdLoaded != null ? viewModelAdLoaded.get() : false;
                if (adLoadedFlags != 0) {
                    if (viewModelAdLoadedGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.adLoaded.get() ? VISIBLE : GONE
                viewModelAdLoadedGetVISIBLEGONE = (viewModelAdLoadedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelAdLoadedGetVISIBLEGONE = 0;
            }
        } else {
            viewModelAdLoadedGetVISIBLEGONE = 0;
            viewModelClearSubmit = null;
            viewModelMeaning = null;
            viewModelAdAdapter = null;
            viewModelSentenceCountText = null;
            viewModelEmptyStateGetGONEVISIBLE = 0;
            viewModelEmptyStateGetVISIBLEGONE = 0;
            viewModelKanjiMissingGetVISIBLEGONE = 0;
            viewModelKanjiMissingGetGONEVISIBLE = 0;
            viewModelHeaderVisibleGetVISIBLEGONE = 0;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // Visibility follows adLoaded, while bindAdListener below runs only when the view model
            // changes or on setup.
            this.adView.setVisibility(viewModelAdLoadedGetVISIBLEGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // bindAdListener receives null when there is no view model.
            ludo.app.kanjilearning.utils.binding.AdBindings.bindAdListener(this.adView, viewModelClearSubmit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meaningView, viewModelMeaning);
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setAdapter(this.sentencesList, viewModelAdAdapter);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.detailPanel.setVisibility(viewModelKanjiMissingGetGONEVISIBLE);
            this.headerView.setVisibility(viewModelKanjiMissingGetVISIBLEGONE);
            this.emptyText.setVisibility(viewModelKanjiMissingGetVISIBLEGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Redrawn only when the count changes, on a new model or on a full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceCountView, viewModelSentenceCountText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The count text and the list share one visibility, the opposite of the progress
            // bar's.
            this.sentenceCountView.setVisibility(viewModelEmptyStateGetGONEVISIBLE);
            this.sentencesList.setVisibility(viewModelEmptyStateGetGONEVISIBLE);
            this.progressBar.setVisibility(viewModelEmptyStateGetVISIBLEGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only on a full refresh, so replacing the view model keeps this grid layout
            // and the toolbar listener.
            ludo.app.kanjilearning.utils.binding.RecyclerBindings.setGridLayout(this.sentencesList, 0, true, R.dimen.dp_1);
            // A click on the toolbar is routed to onBackPressed through listener id 1.
            ludo.app.kanjilearning.utils.binding.ViewBindings.setNavigationClickGuard(this.toolbar, backClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // emptyView follows the isListEmpty() value computed under mask 0x61.
            this.emptyView.setVisibility(viewModelHeaderVisibleGetVISIBLEGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        SentencesViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked: backClickListener is the only listener this class creates, so
        // every click here is a back action, and nothing happens without a model.
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackPressed();
        }
    }
}
