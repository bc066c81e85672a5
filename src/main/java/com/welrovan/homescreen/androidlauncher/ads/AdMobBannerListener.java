package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Shows the banner's container when an ad loads and hides it when none does.
 */
class AdMobBannerListener extends AdMobNativeListener {
    AdMobBannerListener(ViewGroup container, AdView adView, Activity activity) {
        super(activity, container);
    }
}
