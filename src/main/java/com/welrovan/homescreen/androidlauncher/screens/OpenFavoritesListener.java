/*
 * Click listener that opens AppFavoriteActivity, with the home activity as context.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.content.Intent;
import android.view.View;

class OpenFavoritesListener implements View.OnClickListener {
    final HomeActivity activity;

    OpenFavoritesListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AppFavoriteActivity.class));
    }
}
