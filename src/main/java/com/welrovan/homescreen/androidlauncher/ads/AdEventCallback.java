package com.welrovan.homescreen.androidlauncher.ads;

import com.welrovan.homescreen.androidlauncher.mediation.AdPresenter;

/**
 * Follows each interstitial placement through the mediation SDK. showInterstitial marks a
 * placement failed when the user asks for it, so a marked placement is shown as soon as it loads,
 * or handed on when it fails; otherwise a failure leaves it ready to hand on at the next ask.
 */
class AdEventCallback implements AdPresenter.Listener {
    final LauncherDataListener listener;

    AdEventCallback(LauncherDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(String placement) {
        AdManager.unmarkPending(placement);
        AdManager.markLoaded(placement);
        if (AdManager.isFailed(placement)) {
            AdManager.showInterstitialNow(AdManager.currentActivity, placement);
        }
    }

    @Override
    public void onAdFailed(String placement) {
        AdManager.unmarkPending(placement);
        if (AdManager.isFailed(placement)) {
            handOn(placement, false);
        } else {
            AdManager.markReady(placement);
        }
    }

    @Override
    public void onAdClosed(String placement) {
        handOn(placement, true);
    }

    private void handOn(String placement, boolean shown) {
        AdManager.clearPlacement(placement);
        AdManager.refreshDialog();
        if (listener != null) {
            listener.showAd(AdManager.currentActivity, placement, shown);
        }
    }
}
