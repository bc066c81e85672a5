/*
 * Stores the running Application in a static field so other code can reach it through getInstance.
 */
package com.welrovan.homescreen.androidlauncher;

import android.app.Application;

public class AppObject extends Application {

    private static AppObject instance;

    public AppObject() {
    }

    /**
     * Returns null until onCreate has run.
     */
    public static AppObject getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
