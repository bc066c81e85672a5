package com.welrovan.homescreen.androidlauncher.ads;

import com.welrovan.homescreen.androidlauncher.mediation.InterstitialManager;

/**
 * The mediation SDK's start needs no answer.
 */
class AdEmptyCallback implements InterstitialManager.InitCallback {
    @Override
    public void onInitialized() {
    }
}
