/*
 * Click listener for a home-screen app: a click shows a toast for the stored app through
 * ToastHelper, using the view's context and null as the third argument.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;

import com.welrovan.homescreen.androidlauncher.util.ToastHelper;
import com.welrovan.homescreen.androidlauncher.models.App;

class HomeAppClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final App app;

    HomeAppClickListener(HomeActivity activity, App app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        ToastHelper.show(v.getContext(), this.app, null);
    }
}
