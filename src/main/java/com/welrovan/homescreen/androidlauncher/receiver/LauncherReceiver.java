/*
 * Registers one receiver on the application context for screen-off and user-present broadcasts and
 * turns them into AdManager calls: deactivate when the screen goes off, activate for anything
 * else. A static switch can mute it without unregistering.
 */
package com.welrovan.homescreen.androidlauncher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welrovan.homescreen.androidlauncher.ads.AdManager;

/**
 * Keeps ads in step with the screen: paused while it is off, resumed when the user is back.
 */
public class LauncherReceiver extends BroadcastReceiver {
    private static Context registeredOn;
    private static boolean enabled = true;

    public static void register(Context context) {
        Context app = context.getApplicationContext();
        // A second call with the same application context is skipped, so repeated calls do not add
        // duplicate receivers.
        if (registeredOn != app) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            app.registerReceiver(new LauncherReceiver(), filter);
            registeredOn = app;
        }
    }

    public static void setEnabled(Context context, boolean on) {
        enabled = on;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // While disabled every broadcast is dropped; the flag is static, so it holds for every
        // instance.
        if (!enabled) return;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            AdManager.deactivate();
        } else {
            AdManager.activate();
        }
    }
}
