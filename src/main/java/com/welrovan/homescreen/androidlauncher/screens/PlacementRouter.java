/*
 * Receives ad callbacks and continues the action behind each placement by calling the matching
 * screen's method.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.app.Activity;
import android.content.Intent;

import com.welrovan.homescreen.androidlauncher.ads.LauncherDataListener;

/**
 * Takes each interstitial placement on to its screen's next step, whether or not an ad showed.
 */
class PlacementRouter implements LauncherDataListener {
    @Override
    public void showAd(Activity activity, String placement, boolean shown) {
        // Each case casts the activity to the screen that uses that placement, so the placement
        // must come from that screen; an unknown placement does nothing.
        switch (placement) {
            case "click_start":
                // The onboarding screen starts before the main screen closes.
                activity.startActivity(new Intent(activity, OnBoardActivity.class));
                ((MainActivity) activity).closeActivity();
                break;
            case "click_minibar":
                ((MainActivity) activity).openMinibarEditor();
                break;
            case "click_settings":
                ((MainActivity) activity).openSettings();
                break;
            case "click_confirm":
                ((ListAppActivity) activity).confirmSelection();
                break;
        }
    }

    /**
     * Without ad settings the screens go on as they are.
     */
    @Override
    public void onLoadFailed() {
    }
}
