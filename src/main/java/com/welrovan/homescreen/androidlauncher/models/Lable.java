/*
 * Holds one chosen app's package name, fixed once built; pickers compare it with the package names
 * of installed apps.
 */
package com.welrovan.homescreen.androidlauncher.models;

/**
 * A stored pick: the package name of a chosen app.
 */
public class Lable {
    private final String packageName;

    public Lable(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
