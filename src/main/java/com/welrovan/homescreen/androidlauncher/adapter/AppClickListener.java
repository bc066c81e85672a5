/*
 * Handles a tap on one AppAdapter row. A chosen app is unchosen and removed from the quick list.
 * An unchosen app is chosen and added unless the cached list already holds six. All rows are then
 * redrawn and the adapter's listener is told.
 */
package com.welrovan.homescreen.androidlauncher.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Lable;

class AppClickListener implements View.OnClickListener {

    AppClickListener(AppAdapter adapter, App app) {
        this.adapter = adapter;
        this.app = app;
    }

    final AppAdapter adapter;
    final App app;

    @Override
    public void onClick(View v) {
        Log.e("xxxxxx", "onClick: " + app.getPackageName());
        // The cap uses adapter.labels as loaded at the last bind. With six cached entries, tapping
        // an unchosen app only shows the toast, while tapping a chosen app still unchooses it.
        if (app.isChoose) {
            app.setChoose(false);
            adapter.labelStore.removeQuick(adapter.context, new Lable(app.getPackageName()));
        } else if (adapter.labels != null && adapter.labels.size() >= 6) {
            // no more than six apps can be chosen
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.toast_select_app), Toast.LENGTH_SHORT).show();
        } else {
            app.setChoose(true);
            adapter.labelStore.addQuick(adapter.context, new Lable(app.getPackageName()));
        }
        // Runs on every branch, including the refused one, so the listener is notified even when
        // nothing changed.
        adapter.notifyDataSetChanged();
        adapter.listener.onAppsChanged(adapter.apps);
    }
}
