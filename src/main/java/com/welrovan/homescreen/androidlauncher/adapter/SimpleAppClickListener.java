/*
 * Toggles one app's choice on tap and removes or adds a Lable made from its package name in the
 * LabelStore key list. It then redraws all rows and notifies the adapter's listener. Unlike
 * AppClickListener, it never refuses a choice.
 */
package com.welrovan.homescreen.androidlauncher.adapter;

import android.util.Log;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Lable;

class SimpleAppClickListener implements View.OnClickListener {

    SimpleAppClickListener(SimpleAppAdapter adapter, App app) {
        this.adapter = adapter;
        this.app = app;
    }

    final SimpleAppAdapter adapter;
    final App app;

    @Override
    public void onClick(View v) {
        Log.e("xxxxxx", "onClick: " + app.getPackageName());
        if (app.isChoose) {
            app.setChoose(false);
            adapter.labelStore.removeKey(adapter.context, new Lable(app.getPackageName()));
        } else {
            app.setChoose(true);
            adapter.labelStore.addKey(adapter.context, new Lable(app.getPackageName()));
        }
        adapter.notifyDataSetChanged();
        adapter.listener.onAppsUpdated(adapter.apps);
    }
}
