/*
 * Passes every broadcast it receives, with its context, to the app repository's app manager, which
 * does all the handling.
 */
package com.welrovan.homescreen.androidlauncher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.homescreen.androidlauncher.core.AppRepository;

public class LauncherEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppRepository.getAppManager().handleBroadcast(context, intent);
    }
}
