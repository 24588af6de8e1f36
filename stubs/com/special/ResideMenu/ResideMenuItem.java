/*
 * Stand-in for the ResideMenu library's menu item (com.special.ResideMenu, not served): an icon
 * beside a title and an optional subtitle.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a horizontal row in code, with an icon beside a vertical stack of white title text and a
 * subtitle that is added only when its resource ID is nonzero; all padding is 12dp.
 */
public class ResideMenuItem extends LinearLayout {
    private final int title;
    private final TextView titleView;
    private final TextView subtitleView;

    public ResideMenuItem(Context context, int icon, int title) {
        this(context, icon, title, 0);
    }

    public ResideMenuItem(Context context, int icon, int title, int subtitle) {
        super(context);
        this.title = title;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setText(title);
        texts.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.WHITE);
        if (subtitle != 0) {
            subtitleView.setText(subtitle);
            texts.addView(subtitleView);
        }
        addView(texts);
    }

    public void setFont(Typeface typeface) {
        titleView.setTypeface(typeface);
        subtitleView.setTypeface(typeface);
    }

    public int getTitle() {
        return title;
    }
}
