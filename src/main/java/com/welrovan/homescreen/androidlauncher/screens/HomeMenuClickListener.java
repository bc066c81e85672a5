package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Throws the rolling apps: every body of the physics layout gets a random upward impulse.
        activity.getPhysicsLayout().getPhysics().giveRandomImpulse();
    }
}
