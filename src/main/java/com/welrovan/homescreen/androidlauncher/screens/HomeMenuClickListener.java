package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to c() on the physics layout's physics object.
        activity.getPhysicsLayout().getPhysics().c();
    }
}
