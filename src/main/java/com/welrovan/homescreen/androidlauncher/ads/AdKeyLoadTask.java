package com.welrovan.homescreen.androidlauncher.ads;

/**
 * Runs a while after an interstitial was shown: the loading dialog is no longer needed.
 */
class AdKeyLoadTask implements Runnable {
    final String placement;

    AdKeyLoadTask(String placement) {
        this.placement = placement;
    }

    @Override
    public void run() {
        AdManager.refreshDialog();
    }
}
