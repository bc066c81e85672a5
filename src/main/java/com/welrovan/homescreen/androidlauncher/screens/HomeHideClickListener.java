/*
 * Click listener that hides the home overlay view with GONE, which also frees the space it took in
 * the layout.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;

class HomeHideClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeHideClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getOverlayView().setVisibility(View.GONE);
    }
}
