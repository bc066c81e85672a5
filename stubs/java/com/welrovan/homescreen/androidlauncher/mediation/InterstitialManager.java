// Stand-in for the interstitial mediation SDK's manager: the ad service is not rebuilt here.
package com.welrovan.homescreen.androidlauncher.mediation;

import android.app.Activity;

public class InterstitialManager {
    public interface InitCallback {
        void onInitialized();
    }

    public static void initialize(int requestCode, Activity activity, String appKey, String userId,
                                  String segment, InitCallback callback) {
    }

    public static void resume() {
    }

    public static void pause() {
    }
}
