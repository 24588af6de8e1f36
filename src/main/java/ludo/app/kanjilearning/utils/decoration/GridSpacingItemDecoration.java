/*
 * Gives each grid cell left and right insets so every gap between columns equals spacing and the
 * cells stay equally wide. With includeEdge, spacing is also added on the outer edges. Rows are
 * separated by top or bottom insets.
 */
package ludo.app.kanjilearning.utils.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

/**
 * RecyclerView.ItemDecoration 的实现
 *
 * 适用于 GridLayoutManager, 有精确列数
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(final Context context, final int spanCount, final int spacingRes, final boolean includeEdge) {
        try {
            this.spacing = context.getResources().getDimensionPixelSize(spacingRes);
        }
        catch (Resources.NotFoundException err) {
            Log.e("TAG", err.getMessage());
        }
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the adapter position modulo spanCount, which holds only when every item
        // spans exactly one column.
        int column = position % spanCount;

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30, so each inner gap is 10+20=30 and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
        else {
            // In the same example without edges, the columns get 0/20, 10/10 and 20/0, so the
            // inner gaps are still 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
