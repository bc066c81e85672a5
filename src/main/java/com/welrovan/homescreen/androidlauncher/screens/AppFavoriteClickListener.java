/*
 * Click listener for an app on AppFavoriteActivity: a click shows a toast for the stored app
 * through ToastHelper, using the clicked view's context and null as the third argument.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;

import com.welrovan.homescreen.androidlauncher.util.ToastHelper;
import com.welrovan.homescreen.androidlauncher.models.App;

class AppFavoriteClickListener implements View.OnClickListener {
    final AppFavoriteActivity activity;
    final App app;

    AppFavoriteClickListener(AppFavoriteActivity activity, App app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        ToastHelper.show(v.getContext(), this.app, null);
    }
}
