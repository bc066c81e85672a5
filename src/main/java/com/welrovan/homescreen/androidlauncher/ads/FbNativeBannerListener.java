package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.NativeBannerAd;

/**
 * Shows the native banner's container when an ad loads and hides it when none does.
 */
class FbNativeBannerListener extends FbBannerListener {
    FbNativeBannerListener(Activity activity, ViewGroup container, NativeBannerAd nativeBannerAd) {
        super(activity, container, null);
    }
}
