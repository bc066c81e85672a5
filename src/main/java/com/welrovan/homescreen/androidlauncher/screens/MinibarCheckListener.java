/*
 * Minibar on/off switch for the editor screen: it relabels the switch, saves the setting, and
 * updates a live home screen when one exists.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.support.v4.widget.DrawerLayout;
import android.widget.CompoundButton;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.util.AppSettings;

class MinibarCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditMinibarActivityApp activity;

    MinibarCheckListener(EditMinibarActivityApp activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        button.setText(checked ? R.string.on : R.string.off);
        AppSettings.get().setMinibarEnabled(checked);

        // The home screen may not exist yet; the saved setting still applies when it is created.
        if (HomeActivity.launcher != null) {
            HomeActivity.launcher.updateMinibar();
            // Off locks the drawer closed and on unlocks it, so checked false gives
            // LOCK_MODE_LOCKED_CLOSED.
            HomeActivity.launcher.getDrawerLayout().setDrawerLockMode(!checked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
