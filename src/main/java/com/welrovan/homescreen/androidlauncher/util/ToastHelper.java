/*
 * Two static helpers: one shows a short toast for a string resource id; the other ignores its view
 * argument and starts the app's intent from the given context.
 */
package com.welrovan.homescreen.androidlauncher.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.welrovan.homescreen.androidlauncher.models.App;

public class ToastHelper {
    public static void show(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the app. The view is only the one that was clicked, and may be null.
     */
    public static void show(Context context, App app, View view) {
        context.startActivity(app.getIntent());
    }
}
