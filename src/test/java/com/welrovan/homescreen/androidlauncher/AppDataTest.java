/*
 * Robolectric tests of app data: the favourites picker (AppAdapter), the rolling picker
 * (SimpleAppAdapter) and AppLoader's list of launchable apps. setUp registers seven fake apps
 * through TestApps and shows a RecyclerView in a bare activity, so rows can be clicked by
 * position. Both pickers write to one LabelStore, read back through getQuickList and getKeyList,
 * and a row's check mark shows its state.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.adapter.AppAdapter;
import com.welrovan.homescreen.androidlauncher.adapter.AppsChangeListener;
import com.welrovan.homescreen.androidlauncher.adapter.AppsUpdateListener;
import com.welrovan.homescreen.androidlauncher.adapter.SimpleAppAdapter;
import com.welrovan.homescreen.androidlauncher.ads.LabelStore;
import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.util.AppLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    private Activity activity;
    private RecyclerView list;
    private final LabelStore store = new LabelStore();

    @Before
    public void setUp() {
        // The fake apps are registered before the activity and the adapters read them.
        TestApps.register(7);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    private List<App> apps() {
        return AppLoader.getInstance(activity).getAllApps();
    }

    private int check(int position) {
        // Visibility of the row's img_choose view: VISIBLE when picked, GONE when not.
        return TestApps.row(list, position).findViewById(R.id.img_choose).getVisibility();
    }

    @Test
    public void favouritesToggleAndStopAtSix() {
        AppAdapter adapter = new AppAdapter(apps(), activity, store);
        adapter.setListener(new AppsChangeListener() {
            @Override
            public void onAppsChanged(List<App> apps) {
            }
        });
        list.setAdapter(adapter);
        // Picks the first six apps, filling the quick list to its limit of six.
        for (int i = 0; i < 6; i++) {
            TestApps.clickRow(list, i);
        }
        assertEquals(6, store.getQuickList(activity).size());
        assertEquals(View.VISIBLE, check(5));

        // A seventh pick is refused with the select-app toast; the list stays at six and the row
        // stays unchecked.
        TestApps.clickRow(list, 6);
        assertEquals(activity.getString(R.string.toast_select_app), ShadowToast.getTextOfLatestToast());
        assertEquals(6, store.getQuickList(activity).size());
        assertEquals(View.GONE, check(6));

        // Clicking a picked row unpicks it; five remain, and the first is now test.app2.
        TestApps.clickRow(list, 0);
        assertEquals(View.GONE, check(0));
        assertEquals(5, store.getQuickList(activity).size());
        assertEquals("test.app2", store.getQuickList(activity).get(0).getPackageName());
    }

    @Test
    public void rollingPicksToggleTheKeyList() {
        SimpleAppAdapter adapter = new SimpleAppAdapter(apps(), activity, store);
        adapter.setListener(new AppsUpdateListener() {
            @Override
            public void onAppsUpdated(List<App> apps) {
            }
        });
        list.setAdapter(adapter);
        // Position 1 is the second app, test.app2; one click adds it to the key list and a second
        // click removes it, leaving the list empty.
        TestApps.clickRow(list, 1);
        assertEquals(View.VISIBLE, check(1));
        assertEquals("test.app2", store.getKeyList(activity).get(0).getPackageName());
        TestApps.clickRow(list, 1);
        assertEquals(View.GONE, check(1));
        assertEquals(0, store.getKeyList(activity).size());
    }

    @Test
    public void loaderListsLaunchableAppsAndDropsRemovedOnes() {
        AppLoader loader = AppLoader.getInstance(activity);
        // Apps come in registration order, so index 2 is App 3.
        App third = loader.getAllApps().get(2);
        assertEquals("App 3", third.getLabel());
        // findApp maps the app's own intent back to an equal App.
        assertEquals(third, loader.findApp(third.getIntent()));

        // The fake package is removed first, then the removal broadcast is passed straight to
        // handleBroadcast instead of being sent, so no looper idle is needed.
        TestApps.remove(3);
        loader.handleBroadcast(activity, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:test.app3")));
        for (App app : loader.getAllApps()) {
            assertEquals(false, app.getPackageName().equals("test.app3"));
        }
        // After removal the old intent no longer resolves to an app.
        assertNull(loader.findApp(third.getIntent()));
    }
}
