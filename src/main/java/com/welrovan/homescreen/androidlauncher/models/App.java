package com.welrovan.homescreen.androidlauncher.models;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One launchable activity, with the choose flag that the pickers toggle.
 */
public class App {
    public boolean isChoose;
    private final String label;
    private final String packageName;
    private final String className;
    private final Drawable icon;

    public App(String label, String packageName, String className, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The launcher intent that starts this app in a task of its own.
     */
    public Intent getIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(packageName, className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
