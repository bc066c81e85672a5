/*
 * Shared helpers for the Robolectric tests. One group registers fake launchable apps in the shadow
 * package manager, or removes them. The other forces a RecyclerView to run posted work, measure
 * and lay out at 720×2400, so its view holders exist and rows can be found and clicked.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Registers launchable apps in Robolectric's PackageManager and lays out lists as a frame would. */
public final class TestApps {
    /**
     * Goes through the application's own package manager, so the apps added here are the ones the
     * code under test sees when it queries.
     */
    public static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Registers apps named "App 1".."App n" in packages test.app1..test.appn. */
    public static void register(int count) {
        // Counts from 1 up to count inclusive, so the first app is test.app1; a count of 0 adds
        // nothing.
        for (int i = 1; i <= count; i++) {
            ComponentName component = new ComponentName("test.app" + i, "test.app" + i + ".Main");
            ActivityInfo info = packages().addActivityIfNotPresent(component);
            // A non-localized label makes loadLabel return "App i" with no string resource.
            info.nonLocalizedLabel = "App " + i;
            // The MAIN action with the LAUNCHER category is what makes each activity show up in
            // queries for launchable apps.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages().addIntentFilterForActivity(component, filter);
        }
    }

    /** Uninstalls test.app{n}; its launcher filter goes first, as the shadow keeps it otherwise. */
    public static void remove(int n) {
        packages().clearIntentFilterForActivity(new ComponentName("test.app" + n, "test.app" + n + ".Main"));
        packages().removePackage("test.app" + n);
    }

    public static void layout(View view) {
        // Runs posted adapter updates first, so the layout pass binds the current data.
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2400);
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        // RecyclerView gives null for a position that is not laid out, so a row beyond what fits
        // in 2400px throws a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // Lays out again after the click, so the changes the click made are shown before the list
        // is next read.
        layout(list);
    }
}
