/*
 * Click listener whose onClick does nothing, so attaching it takes the click without any action.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final HomeActivity activity;

    NoOpClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
