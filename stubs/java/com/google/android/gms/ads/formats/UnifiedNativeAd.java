// Stand-in for the Google Mobile Ads SDK's unified native ad and its loaded listener: the ad
// service is not rebuilt here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
