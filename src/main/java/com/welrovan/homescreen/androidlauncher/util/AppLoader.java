/*
 * Caches the device's launchable apps behind one instance per application context. The list is
 * read on first use and handed out as copies. It is read again when a package broadcast comes in
 * through handleBroadcast, and findApp searches the same list by component.
 */
package com.welrovan.homescreen.androidlauncher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welrovan.homescreen.androidlauncher.models.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The launchable apps, read from the PackageManager and sorted by label.
 */
public class AppLoader {
    /**
     * Replaced when a different application context asks, so the cache is tied to that context.
     */
    private static AppLoader instance;
    private final Context context;
    private List<App> apps;

    private AppLoader(Context context) {
        this.context = context;
    }

    public static AppLoader getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppLoader(app);
        }
        return instance;
    }

    public List<App> getAllApps() {
        if (apps == null) {
            apps = load();
        }
        // A new list each time, so callers can change it without touching the cache; the App
        // objects in it are shared.
        return new ArrayList<>(apps);
    }

    /**
     * The app whose activity the intent names, or null.
     */
    public App findApp(Intent intent) {
        ComponentName component = intent != null ? intent.getComponent() : null;
        if (component == null) return null;
        for (App app : getAllApps()) {
            // Compares the full component, package and class, so another activity of the same
            // package does not match.
            if (component.equals(app.getIntent().getComponent())) {
                return app;
            }
        }
        return null;
    }

    public void handleBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REMOVED.equals(action)
                || Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            // Only added, removed or changed packages trigger a reload, and the list is rebuilt at
            // once rather than cleared for later.
            apps = load();
        }
    }

    private List<App> load() {
        PackageManager pm = context.getPackageManager();
        // MAIN with LAUNCHER matches the activities that show in a launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<App> list = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            list.add(new App(info.loadLabel(pm).toString(), info.activityInfo.packageName,
                    info.activityInfo.name, info.loadIcon(pm)));
        }
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App a, App b) {
                // Ignores case, so "apple" sorts before "Bank".
                return a.getLabel().compareToIgnoreCase(b.getLabel());
            }
        });
        return list;
    }
}
