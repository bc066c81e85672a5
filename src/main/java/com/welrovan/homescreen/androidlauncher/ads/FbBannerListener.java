package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdListener;

/**
 * Shows the banner's container when an ad loads and hides it when none does.
 */
class FbBannerListener implements AdListener {
    final Activity activity;
    final ViewGroup container;

    FbBannerListener(Activity activity, ViewGroup container, View adView) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        container.setVisibility(View.GONE);
    }
}
