package com.welrovan.homescreen.androidlauncher.ads;

/**
 * Runs when a placement's wait is over: one still pending has failed to load in time.
 */
class AdCheckTask implements Runnable {
    final String placement;

    AdCheckTask(String placement) {
        this.placement = placement;
    }

    @Override
    public void run() {
        if (AdManager.isPending(placement)) {
            new AdEventCallback(AdManager.callback).onAdFailed(placement);
        }
    }
}
