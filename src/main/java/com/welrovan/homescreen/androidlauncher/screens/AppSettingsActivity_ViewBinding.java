/*
 * Binds the settings screen's toolbar view to its field and releases it again on unbind.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrovan.homescreen.androidlauncher.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {
    private AppSettingsActivity target;

    @UiThread
    public AppSettingsActivity_ViewBinding(AppSettingsActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with the toolbar id or if that view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AppSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a second unbind throws instead of running
        // twice.
        this.target = null;

        target.toolbar = null;
    }
}
