/*
 * Robolectric test of MainActivity's buttons: each click must start the expected screen, read from
 * the shadow's next started intent.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welrovan.homescreen.androidlauncher.screens.AppSettingsActivity;
import com.welrovan.homescreen.androidlauncher.screens.EditMinibarActivityApp;
import com.welrovan.homescreen.androidlauncher.screens.ListAppActivity;
import com.welrovan.homescreen.androidlauncher.screens.MainActivity;
import com.welrovan.homescreen.androidlauncher.screens.OnBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a freshly set up MainActivity.
     */
    private final MainActivity menu = Robolectric.setupActivity(MainActivity.class);

    private Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns null when the click started nothing, and then the caller's getComponent throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(int button, Class<?> screen) {
        assertEquals(screen.getName(), click(menu, button).getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertOpens(R.id.img_edit, EditMinibarActivityApp.class);
        assertOpens(R.id.img_settings, AppSettingsActivity.class);
        assertOpens(R.id.img_icons, ListAppActivity.class);
        // The wallpaper button starts a chooser whose wrapped intent is ACTION_SET_WALLPAPER and
        // whose title is the select_wallpaper string.
        Intent chooser = click(menu, R.id.img_background);
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(menu.getString(R.string.select_wallpaper), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        Intent start = click(menu, R.id.img_start);
        // Start opens OnBoardActivity and finishes the menu.
        assertEquals(OnBoardActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
