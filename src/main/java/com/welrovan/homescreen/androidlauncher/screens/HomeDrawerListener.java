/*
 * Confirm callback from the home drawer. On confirm it reloads the home activity if needed,
 * refreshes the minibar and drawer apps, then closes the drawers. Cancel does nothing.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import com.welrovan.homescreen.androidlauncher.callbacks.ConfirmCallback;

class HomeDrawerListener implements ConfirmCallback {
    final HomeActivity activity;

    HomeDrawerListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The reload runs first, so the minibar and app refresh below act on the reloaded state.
        if (this.activity.needsReload()) {
            HomeActivity.reload(this.activity);
        }

        this.activity.updateMinibar();
        this.activity.getAppDrawerController().reloadApps();
        this.activity.getDrawerLayout().closeDrawers();
    }

    @Override
    public void onCancel() {
        // Do nothing
    }
}
