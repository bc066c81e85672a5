/*
 * Holds the activity that builds each ad view and the container it goes into; each load empties
 * the container, adds a new view, and then waits on that view's layout.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts a loaded native ad's view into the container and hangs AdLayoutListener on its layout.
 */
class UnifiedNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity activity;
    final ViewGroup container;

    UnifiedNativeListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        // Emptying first makes a later load replace the earlier view instead of stacking beside
        // it.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, adView));
    }
}
