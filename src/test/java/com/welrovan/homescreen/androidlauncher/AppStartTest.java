/*
 * Starts MainActivity as the launcher icon would, then HomeActivity as the home key would, with
 * three fake apps registered first. Each window is forced to a fixed size, drawn with native
 * graphics and written to a PNG under target.
 */
package com.welrovan.homescreen.androidlauncher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start under Robolectric: the launcher icon's and the home key's screens, saved as PNGs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    private static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720x1280 px is the configured 360x640dp at xhdpi's density of 2, so the forced size
        // matches the qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The whole decor view tree is drawn; NATIVE graphics mode makes Robolectric render real
        // pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shot(Robolectric.buildActivity(MainActivity.class, icon).setup().get(), "target/main.png");
        TestApps.register(3);
        Intent homeKey = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        shot(Robolectric.buildActivity(HomeActivity.class, homeKey).setup().get(), "target/home.png");
    }
}
