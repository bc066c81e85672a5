/*
 * Robolectric tests for how settings changes reach an already running home screen. A change is
 * made in AppSettingsActivity first; the home picks it up only when it is paused and resumed. A
 * theme change makes the home start a new HomeActivity, which the test builds from that intent and
 * whose theme attributes it checks. Turning labels off makes the home show a confirmation dialog
 * on resume; once it is confirmed, the favourites reload without their text.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welrovan.homescreen.androidlauncher.ads.LabelStore;
import com.welrovan.homescreen.androidlauncher.models.Lable;
import com.welrovan.homescreen.androidlauncher.screens.AppSettingsActivity;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppSettingsActivity openSettings() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Runs the work posted during setup before the action bar is checked, so a settings screen
        // without a support action bar fails here.
        ShadowLooper.idleMainLooper();
        assertNotNull(settings.getSupportActionBar());
        return settings;
    }

    /** Picks a theme in settings, brings the home screen back, and builds the home it restarts. */
    private HomeActivity chooseTheme(ActivityController<HomeActivity> home, int themeButton) {
        openSettings().findViewById(themeButton).performClick();
        // The home reacts to the theme only on resume. It answers by starting a fresh
        // HomeActivity, which the next lines read from the shadow.
        home.pause().resume();
        Intent restart = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
    }

    /**
     * Resolves a theme attribute with references followed and returns the raw data: ARGB for a
     * colour, 0 for a false boolean.
     */
    private static int attr(HomeActivity home, int attr) {
        TypedValue value = new TypedValue();
        home.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    @Test
    public void darkAndBlackThemesRestartHome() {
        ActivityController<HomeActivity> light = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity dark = chooseTheme(light, R.id.theme_dark);
        // isLightTheme resolving to 0 (false) means the restarted home uses a dark theme.
        assertEquals(0, attr(dark, R.attr.isLightTheme));
        int primary = ContextCompat.getColor(dark, R.color.primary);
        // The dark theme's status bar is the primary colour passed through the home's scaleColor
        // with a factor of 0.8.
        assertEquals(dark.scaleColor(primary, 0.8), dark.getWindow().getStatusBarColor());

        HomeActivity black = chooseTheme(Robolectric.buildActivity(HomeActivity.class).setup(), R.id.theme_black);
        // With references followed, the black theme's window background resolves to the colour
        // Color.BLACK.
        assertEquals(Color.BLACK, attr(black, android.R.attr.windowBackground));
    }

    @Test
    public void labelsOffReloadTheFavouritesWithoutLabels() {
        TestApps.register(2);
        // The Lable for test.app1 is stored through a throwaway activity before the home starts,
        // so the home's first favourites row shows App 1.
        new LabelStore().addQuick(Robolectric.setupActivity(android.app.Activity.class), new Lable("test.app1"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("App 1", ((TextView) TestApps.row(HomeActivity.favoritesPanel.getRecyclerView(), 0)).getText().toString());

        openSettings().findViewById(R.id.switch_labels).performClick();
        // Resume is what makes the home see the switch change and open the MaterialDialog that the
        // next line confirms.
        home.pause().resume();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The reload after confirming is posted, so the looper must run before the row text is
        // read as empty.
        ShadowLooper.idleMainLooper();
        assertEquals("", ((TextView) TestApps.row(HomeActivity.favoritesPanel.getRecyclerView(), 0)).getText().toString());
    }
}
