package com.welrovan.homescreen.androidlauncher.ads;

/**
 * Shows the loading dialog that AdManager has just built, while its screen is still up.
 */
class InterstitialShowTask implements Runnable {
    @Override
    public void run() {
        if (AdManager.loadingDialog != null && AdManager.currentActivity != null
                && !AdManager.currentActivity.isFinishing()) {
            AdManager.loadingDialog.show();
        }
    }
}
