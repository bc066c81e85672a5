package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;

/**
 * Takes each interstitial placement's next step once its ad has been shown or skipped.
 */
public interface LauncherDataListener {
    void showAd(Activity activity, String placement, boolean shown);

    void onLoadFailed();
}
