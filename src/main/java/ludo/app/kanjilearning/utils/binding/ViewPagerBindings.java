/*
 * Binding helpers for a ViewPager: offscreen page limit, adapter, a listener for page selection,
 * and setting the current page. Selections are reported as the page index through an IntListener.
 * The current page is set without animation, and -1 is taken as "no page" and ignored.
 */
package ludo.app.kanjilearning.utils.binding;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.utils.IntListener;

public final class ViewPagerBindings {
    public static final ViewPagerBindings INSTANCE;

    public static final void setOffscreenPageLimit(ViewPager viewPager, int limit) {
        Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        // ViewPager treats a limit below 1 as 1 and logs a warning.
        viewPager.setOffscreenPageLimit(limit);
    }

    public static final void setPagerAdapter(ViewPager viewPager, PagerAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        viewPager.setAdapter(adapter);
    }

    /**
     * Each call adds another pager listener rather than replacing one, so binding twice reports
     * each selection twice.
     */
    public static final void addPageChangeListener(ViewPager viewPager, final IntListener listener) {
        Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        // Only onPageSelected forwards anything: it passes the selected position to onSelected. Scroll and
        // state callbacks are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A null listener is allowed; selections are then dropped.
                if (null != listener) {
                    listener.onSelected(position);
                }

            }
        });
    }

    public static final void setCurrentPageIfValid(ViewPager viewPager, int value) {
        Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        // For example 3 jumps straight to page 3 while -1 leaves the pager where it is; false
        // turns off the smooth scroll.
        if (value != -1) {
            viewPager.setCurrentItem(value, false);
        }
    }


    private ViewPagerBindings() {
    }

    static {
        INSTANCE = new ViewPagerBindings();
    }
}
