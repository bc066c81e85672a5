/*
 * Robolectric tests of AdManager's interstitial timing and of its ad containers, using a listener
 * that records each callback as a string in steps. Every test begins after init with ads on, which
 * has reported one load failure that setUp checks and clears. tearDown resets AdManager so its
 * static state does not carry into the next test.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.homescreen.androidlauncher.ads.AdManager;
import com.welrovan.homescreen.androidlauncher.ads.LauncherDataListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private final List<String> steps = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity, true, new LauncherDataListener() {
            @Override
            public void showAd(Activity screen, String placement, boolean shown) {
                steps.add(placement + ":" + shown);
            }

            @Override
            public void onLoadFailed() {
                steps.add("loadFailed");
            }
        });
        // The failure is recorded during init itself, before any looper time passes, so it is the
        // first step.
        assertEquals("loadFailed", steps.get(0));
        steps.clear();
    }

    @After
    public void tearDown() {
        AdManager.reset();
    }

    @Test
    public void unloadedPlacementGoesOnAtOnce() {
        AdManager.showInterstitial(activity, "click_start");
        // With nothing cached for the placement, showAd runs synchronously with shown false.
        assertEquals("[click_start:false]", steps.toString());
    }

    @Test
    public void pendingPlacementGoesOnAfterTheTimeout() {
        AdManager.cacheInterstitial(activity, "click_settings");
        // A cached placement is held back: the show records nothing until the main looper
        // advances.
        AdManager.showInterstitial(activity, "click_settings");
        assertEquals(0, steps.size());
        // Seven seconds of looper time end the wait, after which the placement goes on with shown
        // false.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals("[click_settings:false]", steps.toString());
        // Once the wait has ended, a second show of the same placement reports at once, making two
        // steps.
        AdManager.showInterstitial(activity, "click_settings");
        assertEquals(2, steps.size());
    }

    @Test
    public void bannersStayEmpty() {
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeAd = new FrameLayout(activity);
        AdManager.loadBanner(activity, banner);
        AdManager.loadNativeAd(activity, nativeAd);
        // Neither loader adds a child view to its container.
        assertEquals(0, banner.getChildCount() + nativeAd.getChildCount());
        // A null container is accepted without throwing.
        AdManager.loadBanner(activity, null);
        // Re-init with ads off and no listener; a native ad load after that hides its container.
        AdManager.init(activity, false, null);
        AdManager.loadNativeAd(activity, nativeAd);
        assertEquals(View.GONE, nativeAd.getVisibility());
    }
}
