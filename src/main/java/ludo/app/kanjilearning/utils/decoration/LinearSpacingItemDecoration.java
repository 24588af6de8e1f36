/*
 * Puts spacing below every list item, and also above the first item when includeTop is set, so
 * items are separated by one spacing each.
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
 * 适用于 LinearLayoutManager
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    /**
     * 是否该增加顶部空白
     */
    private boolean includeTop;

    public LinearSpacingItemDecoration(final Context context, final int spacingRes, final boolean includeTop) {
        try {
            // includeTop is assigned before the resource lookup, so it is kept even if the lookup
            // throws; in that case spacing stays 0 and no gap is added.
            this.includeTop = includeTop;
            this.spacing = context.getResources().getDimensionPixelSize(spacingRes);
        }
        catch (Resources.NotFoundException err) {
            Log.e("TAG", err.getMessage());
        }
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.bottom = spacing;
        if (includeTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
