/*
 * Callback through which SimpleAppAdapter hands over its whole app list after binds and taps.
 */
package com.welrovan.homescreen.androidlauncher.adapter;

import com.welrovan.homescreen.androidlauncher.models.App;

import java.util.List;

public interface AppsUpdateListener {
    void onAppsUpdated(List<App> apps);
}
