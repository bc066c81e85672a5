/*
 * Only onActivityResumed acts; every other callback is empty.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AdManager.currentActivity on the screen in front.
 */
class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        // Nothing here clears the field on pause or destroy, so it keeps the last activity to
        // resume; InterstitialShowTask checks isFinishing before using it.
        AdManager.currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
