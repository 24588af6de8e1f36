package ludo.app.kanjilearning.utils.binding;

import android.support.v4.view.ViewPager;
import android.support.v4.view.p;

import b.d.b.i;

import ludo.app.kanjilearning.utils.IntListener;

public final class ViewPagerBindings {
    public static final ViewPagerBindings INSTANCE;

    public static final void setOffscreenPageLimit(ViewPager viewPager, int limit) {
        i.b(viewPager, "viewPager");
        viewPager.setOffscreenPageLimit(limit);
    }

    public static final void setPagerAdapter(ViewPager viewPager, p adapter) {
        i.b(viewPager, "viewPager");
        i.b(adapter, "adapter");
        viewPager.setAdapter(adapter);
    }

    public static final void addPageChangeListener(ViewPager viewPager, final IntListener listener) {
        i.b(viewPager, "viewPager");
        // Only b forwards anything: it passes the selected position to onSelected. Scroll and
        // state callbacks are ignored.
        viewPager.a((ViewPager.f) (new ViewPager.f() {
            @Override
            public void a(int state) {
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int position) {
                // A null listener turns page selection into a no-op.
                if (null != listener) {
                    listener.onSelected(position);
                }

            }
        }));
    }

    public static final void setCurrentPageIfValid(ViewPager viewPager, int value) {
        i.b(viewPager, "viewPager");
        // -1 means no page to select and is skipped. Every other value is passed on with false.
        if (value != -1) {
            viewPager.a(value, false);
        }
    }


    private ViewPagerBindings() {
    }

    static {
        INSTANCE = new ViewPagerBindings();
    }
}
