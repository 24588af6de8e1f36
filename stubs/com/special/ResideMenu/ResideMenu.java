/*
 * Stand-in for the ResideMenu side-menu library (com.special.ResideMenu, not served): a small
 * working menu. Attached to an activity it wraps the activity's content; open, it shows its items
 * in a panel over that content, and a tap on the panel outside an item closes it. There is no
 * swipe, scaling or 3D effect, so those settings are accepted and ignored.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ResideMenu extends FrameLayout {
    private final ScrollView panel;
    private final LinearLayout items;

    public ResideMenu(Context context) {
        super(context);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        panel = new ScrollView(context);
        panel.addView(items);
        panel.setVisibility(GONE);
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMenu();
            }
        });
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = decorView.getChildAt(0);
        decorView.removeView(content);
        addView(content);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decorView.addView(this, 0);
    }

    /**
     * The direction is ignored, so left and right items share one list, whereas the real menu
     * keeps one for each side.
     */
    public void addMenuItem(ResideMenuItem item, int direction) {
        items.addView(item);
    }

    /**
     * Shows the panel at once, without the real menu's animation, and ignores the direction.
     */
    public void openMenu(int direction) {
        panel.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        panel.setVisibility(GONE);
    }

    public boolean isOpened() {
        return panel.getVisibility() == VISIBLE;
    }

    /**
     * Sets only the panel's background, not the backdrop behind the content as the real menu does.
     */
    public void setBackground(int imageResource) {
        panel.setBackgroundResource(imageResource);
    }

    public void setUse3D(boolean use3D) {
    }

    public void setScaleValue(float scaleValue) {
    }

    public void setSwipeDirectionDisable(int direction) {
    }
}
