package com.welrovan.homescreen.androidlauncher.screens;

import android.support.annotation.NonNull;

class HomeDialogCallback implements com.afollestad.materialdialogs.x {
    final HomeActivity activity;

    HomeDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull com.afollestad.materialdialogs.j dialog, @NonNull com.afollestad.materialdialogs.e_2 which) {
        // which is ignored, so any button routed here confirms the pending desktop action.
        activity.getDesktop().confirmAction();
    }
}
