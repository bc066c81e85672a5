/*
 * A TextView that spells out the pager's pages as dots. setViewPager must be called before
 * setHomePageSelected, which reads the adapter's count and the current item.
 */
package com.welrovan.homescreen.androidlauncher.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A dot per page, the current one filled, after a house sign while the home page shows.
 */
public class PageIndicator extends TextView {
    private ViewPager pager;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
    }

    public void setHomePageSelected(boolean homePage) {
        StringBuilder dots = new StringBuilder(homePage ? "\u2302" : "");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            dots.append(i == pager.getCurrentItem() ? " \u25CF" : " \u25CB");
        }
        // Three pages on page 0 with homePage true give the house sign, then a filled dot and two
        // empty ones; when homePage is false, trim drops the leading space.
        setText(dots.toString().trim());
    }
}
