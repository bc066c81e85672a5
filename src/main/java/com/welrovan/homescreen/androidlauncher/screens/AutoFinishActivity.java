/*
 * Activity that shows nothing and closes itself as soon as it is created; its pause and resume
 * hooks switch the shared ad manager off and on like the other screens.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welrovan.homescreen.androidlauncher.ads.AdManager;

public class AutoFinishActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.activate();
    }
}
