/*
 * Writes a checkbox's state back into its MinibarItemAdapter's selected field, so the item keeps
 * the check when its row is rebound.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.widget.CompoundButton;

class MinibarCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MinibarItemAdapter adapter;

    MinibarCheckChangeListener(MinibarItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.selected = isChecked;
    }
}
