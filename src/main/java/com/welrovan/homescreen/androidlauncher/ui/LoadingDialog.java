/*
 * Adds nothing to Dialog beyond a context constructor; callers supply content and showing.
 */
package com.welrovan.homescreen.androidlauncher.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog shown while an interstitial loads.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
