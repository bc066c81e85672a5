// Stand-in for the interstitial mediation SDK's presenter: the ad service is not rebuilt here. It
// never fills an ad: a load request is never answered, and AdManager's own timeout ends it.
package com.welrovan.homescreen.androidlauncher.mediation;

import android.app.Activity;

public class AdPresenter {
    public interface Listener {
        void onAdLoaded(String placement);

        void onAdFailed(String placement);

        void onAdClosed(String placement);
    }

    private static Listener listener;

    public static void setListener(Listener adListener) {
        listener = adListener;
    }

    public static void load(String placement, Activity activity) {
    }

    public static void loadAd(Activity activity, String placement, String placementType, String key,
                              int timeOut, int timeOver, int a, int b, int c, int d) {
    }

    public static void show(String placement, Activity activity) {
    }
}
