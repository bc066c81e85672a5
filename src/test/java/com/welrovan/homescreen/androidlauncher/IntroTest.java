/*
 * Robolectric tests of OnBoardActivity's routing. With the intro setting on, it shows four slides
 * and then opens HomeActivity; with it off, or once home has been seen, it finishes at once and
 * opens home. assertOpensHome checks both the started activity and that the show-intro setting is
 * off afterwards.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.welrovan.homescreen.androidlauncher.screens.AppSettingsActivity;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.screens.OnBoardActivity;
import com.welrovan.homescreen.androidlauncher.util.AppSettings;

import agency.tango.materialintroscreen.widgets.OverScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private static void assertOpensHome(OnBoardActivity intro) {
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Whether the slides were shown or skipped, getShowIntro ends up false.
        assertFalse(AppSettings.get().getShowIntro());
    }

    @Test
    public void introTurnedOnInSettingsShowsFourSlidesThenHome() {
        // Tapping the settings switch turns the intro on; left alone it stays off, as the second
        // test relies on.
        Robolectric.setupActivity(AppSettingsActivity.class).findViewById(R.id.switch_intro).performClick();
        OnBoardActivity intro = Robolectric.setupActivity(OnBoardActivity.class);
        // The slide pager is wrapped in OverScrollViewPager, and the inner ViewPager comes from
        // getOverScrollView.
        ViewPager pager = ((OverScrollViewPager) intro.findViewById(R.id.view_pager_slides)).getOverScrollView();
        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = {intro.getString(R.string.intro_welcome), intro.getString(R.string.minibar),
                intro.getString(R.string.pref_title__app_drawer), intro.getString(R.string.pref_title__search_bar)};
        View root = intro.getWindow().getDecorView();
        for (String title : titles) {
            // The window is laid out on every pass so findViewsWithText sees the current slide's
            // views.
            TestApps.layout(root);
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            assertFalse(title, found.isEmpty());
            ArrayList<View> next = new ArrayList<>();
            // The Next button is found by its text and clicked, and idling lets the page change
            // run.
            root.findViewsWithText(next, "Next", View.FIND_VIEWS_WITH_TEXT);
            ((Button) next.get(0)).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The fourth Next finishes the intro.
        assertTrue(intro.isFinishing());
        assertOpensHome(intro);
    }

    @Test
    public void introNeverTurnedOnOpensHomeAtOnce() {
        OnBoardActivity intro = Robolectric.setupActivity(OnBoardActivity.class);
        assertTrue(intro.isFinishing());
        assertOpensHome(intro);
    }

    @Test
    public void homeAlreadySeenSkipsTheIntro() {
        Context app = RuntimeEnvironment.getApplication();
        // The intro is on, but firstStart is false in quickSettings, so the slides are skipped;
        // commit writes synchronously before the activity reads it.
        AppSettings.get().setShowIntro(true);
        app.getSharedPreferences("quickSettings", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).commit();
        OnBoardActivity intro = Robolectric.setupActivity(OnBoardActivity.class);
        assertTrue(intro.isFinishing());
        assertOpensHome(intro);
    }
}
