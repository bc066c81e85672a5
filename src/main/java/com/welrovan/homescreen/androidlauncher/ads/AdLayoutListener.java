/*
 * Runs once, after the native ad view's first layout pass. Outside debug builds it may cover the
 * ad with a touch-swallowing layer of the same size, added to the listener's container. The chance
 * comes from the "admob_native_banner" entry in AdManager.nativeAdCache: getPercentR() is compared
 * with a random draw from 0 to 99. getTimeOver() sets how long RemoveViewTask waits before taking
 * the layer out. While the layer is present, BlockingTouchListener consumes every touch on it.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.google.android.gms.Config;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Random;

class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UnifiedNativeListener listener;
    final UnifiedNativeAdView adView;

    AdLayoutListener(UnifiedNativeListener nativeAdListener, UnifiedNativeAdView unifiedNativeAdView) {
        this.listener = nativeAdListener;
        this.adView = unifiedNativeAdView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot. Without it, every later layout pass could
        // stack another covering layer.
        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (Config.DEBUG) return;


        if (AdManager.nativeAdCache.containsKey("admob_native_banner")) {
            AdConfig adConfig = AdManager.nativeAdCache.get("admob_native_banner");
            if (adConfig != null) {
                if (adConfig.getPercentR() > 0) {
                    // nextInt(100) yields 0..99. A percentR of 30 blocks on draws 0–29, about 30
                    // layouts in 100, and any value of 100 or more blocks every time.
                    if (new Random().nextInt(100) < adConfig.getPercentR()) {

                        try {
                            // Temporarily cover the ad with a layer that swallows touches.
                            RelativeLayout layout = new RelativeLayout(listener.activity);
                            // The ad view's width and height are valid here because layout has
                            // just finished.
                            layout.setLayoutParams(new RelativeLayout.LayoutParams(adView.getWidth(), adView.getHeight()));
                            layout.setOnTouchListener(new BlockingTouchListener(this));
                            listener.container.addView(layout);
                            // The Handler binds to the current thread's looper. onGlobalLayout
                            // runs on the UI thread, so the removal after getTimeOver()
                            // milliseconds also runs there.
                            new Handler().postDelayed(new RemoveViewTask(this, layout), adConfig.getTimeOver());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
