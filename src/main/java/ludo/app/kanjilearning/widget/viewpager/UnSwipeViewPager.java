/*
 * Both touch hooks return false, so the pager neither intercepts its children's touches nor
 * consumes any itself; a drag never reaches ViewPager's own paging logic.
 */
package ludo.app.kanjilearning.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager the finger cannot swipe: pages move only through setCurrentItem.
 */
public class UnSwipeViewPager extends ViewPager {

    public UnSwipeViewPager(Context context) {
        super(context);
    }

    public UnSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
