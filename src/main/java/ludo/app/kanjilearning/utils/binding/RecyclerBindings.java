/*
 * Binding helpers that set up a RecyclerView's layout manager, spacing decorations, adapter and
 * scroll position. setGridLayout goes through configureLayout, which pairs each layout manager
 * with a matching spacing decoration; the other setters act on the view directly. Most setters
 * also turn off the item animator. Decorations are added, not replaced, so each call that adds one
 * puts one more decoration on the view.
 */
package ludo.app.kanjilearning.utils.binding;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import ludo.app.kanjilearning.feature.radical.KanjiRadicalAdapter;
import ludo.app.kanjilearning.utils.decoration.GridSpacingItemDecoration;
import ludo.app.kanjilearning.utils.decoration.LinearSpacingItemDecoration;

public final class RecyclerBindings {
    public static final RecyclerBindings INSTANCE;

    public static final void setItemSpacing(RecyclerView recycler, int spacing) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        // The true flag is the includeTopSpacing argument of LinearSpacingItemDecoration, as
        // configureLayout passes it.
        LinearSpacingItemDecoration decoration = new LinearSpacingItemDecoration(recycler.getContext(), spacing, true);
        recycler.addItemDecoration(decoration);
    }

    public static final void setGridLayout(RecyclerView recycler, int orientation, boolean topSpacing, int spacing) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        // isGridLayout is false, so configureLayout builds a linear list; the span count -1 and
        // the edge flag are only read on the grid branch.
        INSTANCE.configureLayout(recycler, false, -1, orientation, spacing, topSpacing, false);
    }

    public static final void setAdapter(RecyclerView recycler, RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        // A null adapter leaves whatever adapter is already set.
        if (adapter != null) {
            recycler.setAdapter(adapter);
        }
    }

    public static final void scrollToTop(RecyclerView recycler, boolean scroll) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        // Jumps straight to position 0 without a smooth scroll; false does nothing.
        if (scroll) {
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Chooses a layout manager and a spacing decoration that fit it: the grid branch uses
     * spanCount and includeEdgeSpacing, the linear branch uses orientation and includeTopSpacing.
     */
    private void configureLayout(RecyclerView recyclerView, boolean isGridLayout, int spanCount, int orientation, int spacing, boolean includeTopSpacing, boolean includeEdgeSpacing) {
        Context context = recyclerView.getContext();
        RecyclerView.LayoutManager layoutManager;
        RecyclerView.ItemDecoration itemDecoration;
        boolean isVertical;
        if (isGridLayout) {
            layoutManager = new GridLayoutManager(context, spanCount);
            // The decoration gets the same span count as the layout manager so spacing lines up
            // with the columns.
            itemDecoration = new GridSpacingItemDecoration(context, spanCount, spacing, includeEdgeSpacing);
        } else {
            // An orientation of 0 gives a vertical list, and any other value a horizontal one.
            isVertical = orientation == 0;
            // Passing false for reverseLayout keeps the first item at the top or left.
            layoutManager = new LinearLayoutManager(context, isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
            itemDecoration = new LinearSpacingItemDecoration(context, spacing, includeTopSpacing);
        }

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // A null animator turns off change animations for lists set up here.
        recyclerView.setItemAnimator(null);
    }

    public static final void setAdapterWithDecoration(RecyclerView recycler, RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        recycler.setItemAnimator(null);
        recycler.setAdapter(adapter);
        // Only KanjiRadicalAdapter gets sticky headers; it is cast to
        // StickyRecyclerHeadersAdapter, so it must implement that interface.
        if (adapter instanceof KanjiRadicalAdapter) {
            final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
            recycler.addItemDecoration(decoration);
            // Refresh the header decoration whenever the adapter data changes
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // invalidateHeaders clears the decoration's cached header views so they are
                    // rebuilt for the new data.
                    decoration.invalidateHeaders();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // Only full changes and removals trigger invalidation; inserts, moves and
                    // range updates do not.
                    decoration.invalidateHeaders();
                }
            });
        }

    }

    public static final void setLinearLayout(RecyclerView recycler, boolean use) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        if (use) {
            // 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list that is not reversed;
            // false leaves the view untouched.
            LinearLayoutManager layoutManager = new LinearLayoutManager(recycler.getContext(), 1, false);
            recycler.setLayoutManager(layoutManager);
            recycler.setItemAnimator(null);
        }

    }

    public static final void setStaggeredLayout(RecyclerView recycler, boolean use) {
        Intrinsics.checkParameterIsNotNull(recycler, "recyclerView");
        int spanCount = 2;
        int orientation = 1;
        // Two columns with orientation 1, StaggeredGridLayoutManager.VERTICAL, so items flow down
        // two columns of uneven height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(null);
    }


    private RecyclerBindings() {
    }

    static {
        INSTANCE = new RecyclerBindings();

    }
}
