package com.welrovan.homescreen.androidlauncher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.welrovan.homescreen.androidlauncher.AppObject;
import com.welrovan.homescreen.androidlauncher.R;

/**
 * The launcher's settings, kept in the "app" preferences under the pref_key__ strings.
 */
public class AppSettings {
    private final Context context;
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static AppSettings get() {
        return new AppSettings(AppObject.getInstance());
    }

    private String key(int resId) {
        return context.getString(resId);
    }

    /**
     * "0" light, "1" dark, "2" black.
     */
    public String getAppTheme() {
        return prefs.getString(key(R.string.pref_key__theme), "0");
    }

    public int getPrimaryColor() {
        return prefs.getInt(key(R.string.pref_key__primary_color), ContextCompat.getColor(context, R.color.primary));
    }

    public int getHomePage() {
        return prefs.getInt(key(R.string.pref_key__desktop_home_page), 0);
    }

    public void setMinibarEnabled(boolean enabled) {
        prefs.edit().putBoolean(key(R.string.pref_key__minibar_enable), enabled).apply();
    }

    public boolean getMinibarEnabled() {
        return prefs.getBoolean(key(R.string.pref_key__minibar_enable), true);
    }

    public boolean getDrawerLabelSetting() {
        return prefs.getBoolean(key(R.string.pref_key__drawer_show_label), true);
    }
}
