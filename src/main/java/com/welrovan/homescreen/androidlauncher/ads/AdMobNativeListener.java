package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the ad's container when an ad loads and hides it when none does.
 */
class AdMobNativeListener extends AdListener {
    final Activity activity;
    final ViewGroup container;

    AdMobNativeListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        container.setVisibility(View.GONE);
    }
}
