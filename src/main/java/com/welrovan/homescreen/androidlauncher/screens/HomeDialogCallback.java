/*
 * Dialog button callback that, whichever button it is attached to, tells the home activity's
 * desktop to carry out its pending confirmed action.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.support.annotation.NonNull;

class HomeDialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final HomeActivity activity;

    HomeDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
        activity.getDesktop().confirmAction();
    }
}
