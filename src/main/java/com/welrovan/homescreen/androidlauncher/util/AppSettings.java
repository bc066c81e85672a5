/*
 * Wraps the "app" SharedPreferences with typed getters and setters; each key is read from a string
 * resource through the application object. Getters return a default when nothing is stored, and
 * setters write with apply, which returns before the write reaches disk.
 */
package com.welrovan.homescreen.androidlauncher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.welrovan.homescreen.androidlauncher.AppObject;
import com.welrovan.homescreen.androidlauncher.R;

import java.util.Arrays;
import java.util.List;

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

    /**
     * Each call makes a new wrapper; all of them read the same preferences, so a value written
     * through one is seen by the others.
     */
    public static AppSettings get() {
        return new AppSettings(AppObject.getInstance());
    }

    /**
     * Keys are string resources, resolved on every access.
     */
    private String key(int resId) {
        return context.getString(resId);
    }

    /**
     * "0" light, "1" dark, "2" black.
     */
    public String getAppTheme() {
        return prefs.getString(key(R.string.pref_key__theme), "0");
    }

    public void setAppTheme(String theme) {
        prefs.edit().putString(key(R.string.pref_key__theme), theme).apply();
    }

    public int getPrimaryColor() {
        // Falls back to the primary colour resource until a colour is stored.
        return prefs.getInt(key(R.string.pref_key__primary_color), ContextCompat.getColor(context, R.color.primary));
    }

    public int getHomePage() {
        return prefs.getInt(key(R.string.pref_key__desktop_home_page), 0);
    }

    public void setMinibarEnabled(boolean enabled) {
        prefs.edit().putBoolean(key(R.string.pref_key__minibar_enable), enabled).apply();
    }

    public boolean getMinibarEnabled() {
        // The minibar counts as on until it is turned off.
        return prefs.getBoolean(key(R.string.pref_key__minibar_enable), true);
    }

    /**
     * The ids of the minibar's actions, or null until the editor stored them.
     */
    public List<String> getMinibarArrangement() {
        String ids = prefs.getString(key(R.string.pref_key__minibar_items), null);
        // Splits the stored text on commas, so "settings,feedback" gives [settings, feedback]; the
        // returned list has a fixed size.
        return ids == null ? null : Arrays.asList(TextUtils.split(ids, ","));
    }

    public void setMinibarArrangement(List<String> ids) {
        // Joins with commas, so an id must not contain one or it would split apart on reading.
        prefs.edit().putString(key(R.string.pref_key__minibar_items), TextUtils.join(",", ids)).apply();
    }

    public boolean getDrawerLabelSetting() {
        return prefs.getBoolean(key(R.string.pref_key__drawer_show_label), true);
    }

    public void setDrawerLabelSetting(boolean show) {
        prefs.edit().putBoolean(key(R.string.pref_key__drawer_show_label), show).apply();
    }

    public boolean getShowIntro() {
        // The intro is off by default.
        return prefs.getBoolean(key(R.string.pref_key__show_intro), false);
    }

    public void setShowIntro(boolean show) {
        prefs.edit().putBoolean(key(R.string.pref_key__show_intro), show).apply();
    }
}
