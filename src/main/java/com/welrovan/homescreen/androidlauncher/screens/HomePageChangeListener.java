/*
 * Page listener for the home pager that updates the page indicator. Only page selection is
 * handled.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.support.v4.view.ViewPager;

import com.welrovan.homescreen.androidlauncher.util.AppSettings;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;
    final AppSettings settings;

    HomePageChangeListener(HomeActivity activity, AppSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // The flag is true only on the configured home page: with home page 1, selecting page 1
        // passes true and selecting page 0 passes false.
        activity.getPageIndicator().setHomePageSelected(settings.getHomePage() == position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }
}
