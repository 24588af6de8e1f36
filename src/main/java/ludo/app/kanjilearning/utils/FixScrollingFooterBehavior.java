/*
 * A CoordinatorLayout behavior for a scrolling view placed under an AppBarLayout. It keeps the
 * standard positioning from ScrollingViewBehavior and also sets the view's bottom padding to the
 * distance the app bar can still scroll. The first dependency it sees is cached and used for every
 * later calculation.
 */
package ludo.app.kanjilearning.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    private final int getHeaderOffset(AppBarLayout appBarLayout) {
        // The app bar's top runs from 0 when fully expanded to minus the scroll range when
        // collapsed. With a range of 200 and a top of -50 the offset is 150, and fully collapsed
        // it is 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    // Keeps the child's bottom padding equal to the app bar's remaining scroll offset.
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view1) {
        boolean hasChanged;
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "parent");
        Intrinsics.checkParameterIsNotNull(view, "child");
        Intrinsics.checkParameterIsNotNull(view1, "dependency");
        if(appBarLayout == null){
            // Only the first dependency is kept; later calls measure this cached app bar even when
            // view1 is a different view.
            appBarLayout = (AppBarLayout) view1;
        }
        // The base positioning runs first, and the padding is then adjusted on top of it.
        boolean superHasChanged = super.onDependentViewChanged(coordinatorLayout, view, view1);
        int headerOffset = getHeaderOffset(appBarLayout);
        int currentPaddingBottom = view.getPaddingBottom();

        if(headerOffset != currentPaddingBottom){
            hasChanged = true;
        }else {
            hasChanged = false;
        }
        if(hasChanged){
            int newPaddingLeft = view.getPaddingLeft();
            int newPaddingTop = view.getPaddingTop();
            int newPaddingRight = view.getPaddingRight();
            int newPaddingBottom = headerOffset;
            view.setPadding(newPaddingLeft, newPaddingTop, newPaddingRight, newPaddingBottom);
            // Only runs when the padding differs, so an unchanged offset does not trigger a new
            // layout pass.
            view.requestLayout();
        }
        // Reports a change when either the padding or the base positioning changed, so
        // CoordinatorLayout redraws in both cases.
        return hasChanged || superHasChanged;
    }
}
