package com.welrovan.homescreen.androidlauncher.core;

import com.welrovan.homescreen.androidlauncher.AppObject;
import com.welrovan.homescreen.androidlauncher.util.AppLoader;
import com.welrovan.homescreen.androidlauncher.util.AppSettings;

/**
 * The app-wide app list and settings, for code that has no context at hand.
 */
public class AppRepository {
    public static AppLoader getAppManager() {
        return AppLoader.getInstance(AppObject.getInstance());
    }

    public static AppSettings getSettings() {
        return AppSettings.get();
    }
}
