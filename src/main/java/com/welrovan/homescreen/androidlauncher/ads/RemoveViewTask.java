/*
 * Posted by AdLayoutListener after getTimeOver() milliseconds. It removes the touch-blocking layer
 * from the native listener's container, printing and ignoring any failure.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.widget.RelativeLayout;

class RemoveViewTask implements Runnable {
    final AdLayoutListener owner;
    final RelativeLayout layout;

    RemoveViewTask(AdLayoutListener adLayoutListener, RelativeLayout relativeLayout) {
        owner = adLayoutListener;
        layout = relativeLayout;
    }

    @Override
    public void run() {
        try {
            owner.listener.container.removeView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
