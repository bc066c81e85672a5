/*
 * Returns true for every touch, so the covering layer that AdLayoutListener adds consumes all taps
 * until it is removed.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.view.MotionEvent;
import android.view.View;

class BlockingTouchListener implements View.OnTouchListener {
    final AdLayoutListener owner;

    BlockingTouchListener(AdLayoutListener adLayoutListener) {
        owner = adLayoutListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
