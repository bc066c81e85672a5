/*
 * Robolectric tests for the app pickers and for how their picks reach the home screen. setUp
 * registers seven fake launchable apps, clears AdManager's static callback, and starts a
 * HomeActivity. Each test then builds a picker, ticks rows, and applies the picks with Back or OK.
 * Asserts on that running home, or on a second home built later, show that picks outlive the
 * activities and are restored when a picker reopens. The delete button clears the picks at once,
 * without Back.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.welrovan.homescreen.androidlauncher.ads.AdManager;
import com.welrovan.homescreen.androidlauncher.screens.AppFavoriteActivity;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.screens.ListAppActivity;
import com.welrovan.homescreen.androidlauncher.widget.ContainerCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // Gives the packages test.app1 to test.app7, labelled App 1 to App 7, for the pickers to
        // list.
        TestApps.register(7);
        // AdManager keeps its callback from test to test: the home screen's start alone sets it.
        ReflectionHelpers.setStaticField(AdManager.class, "callback", null);
        // The home is built only after the callback is cleared, so its own start sets the callback
        // again.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Both the rolling picker and the favourites picker show their apps in a RecyclerView with
     * this id.
     */
    private static RecyclerView list(android.app.Activity picker) {
        return picker.findViewById(R.id.rcv_list_app);
    }

    @Test
    public void rollingPicksFillThePhysicsContainer() {
        ListAppActivity picker = Robolectric.buildActivity(ListAppActivity.class).setup().get();
        // Ticks rows 0 and 2. clickRow lays the list out again so the tick is shown before the
        // next lookup.
        TestApps.clickRow(list(picker), 0);
        TestApps.clickRow(list(picker), 2);
        ((TextView) picker.findViewById(R.id.txt_rolling)).performClick();
        // Back both closes the picker and applies the picks: the desktop is hidden and the rolling
        // container holds one physics child for each pick.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(View.GONE, home.getDesktop().getVisibility());
        assertEquals(View.VISIBLE, home.getRollingContainer().getVisibility());
        assertEquals(2, home.getPhysicsLayout().getChildCount());

        // A second home built afterwards sees the same two children and the hidden desktop, so the
        // picks are kept outside any single activity.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(2, again.getPhysicsLayout().getChildCount());
        assertEquals(View.GONE, again.getDesktop().getVisibility());

        ListAppActivity reopened = Robolectric.buildActivity(ListAppActivity.class).setup().get();
        // The reopened picker restores both the rolling switch and the tick on row 2.
        assertTrue(((Switch) reopened.findViewById(R.id.switch_rolling)).isChecked());
        assertEquals(View.VISIBLE, TestApps.row(list(reopened), 2).findViewById(R.id.img_choose).getVisibility());
        // Delete clears every pick at once. The second home's physics layout empties and row 2
        // loses its tick without Back being pressed.
        reopened.findViewById(R.id.img_delete).performClick();
        assertEquals(0, again.getPhysicsLayout().getChildCount());
        assertEquals(View.GONE, TestApps.row(list(reopened), 2).findViewById(R.id.img_choose).getVisibility());
    }

    @Test
    public void untickingEveryPickShowsTheDesktopAgain() {
        ListAppActivity picker = Robolectric.buildActivity(ListAppActivity.class).setup().get();
        TestApps.clickRow(list(picker), 0);
        picker.findViewById(R.id.txt_rolling).performClick();
        picker.onBackPressed();
        ListAppActivity reopened = Robolectric.buildActivity(ListAppActivity.class).setup().get();
        // Unticking the only pick leaves none. Back with zero picks hides the rolling container
        // and shows the desktop again.
        TestApps.clickRow(list(reopened), 0);
        reopened.onBackPressed();
        assertEquals(0, home.getPhysicsLayout().getChildCount());
        assertEquals(View.VISIBLE, home.getDesktop().getVisibility());
        assertEquals(View.GONE, home.getRollingContainer().getVisibility());
    }

    @Test
    public void okAppliesThePicksFromTheHomeScreenAlone() {
        ((ListView) home.findViewById(R.id.minibar)).performItemClick(null, 1, 1);
        // The picker is built from the exact intent that the minibar click started, so it runs as
        // it does when opened from the home screen.
        ListAppActivity picker = Robolectric.buildActivity(ListAppActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestApps.clickRow(list(picker), 1);
        picker.findViewById(R.id.txt_rolling).performClick();
        // floating_view acts as OK: it finishes the picker and applies the single pick to the
        // running home.
        picker.findViewById(R.id.floating_view).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(1, home.getPhysicsLayout().getChildCount());
    }

    @Test
    public void favouritesFillThePanelOpenAndGoOnTheDesktop() {
        AppFavoriteActivity picker = Robolectric.buildActivity(AppFavoriteActivity.class).setup().get();
        for (int i = 0; i < 7; i++) {
            // Ticks all seven rows. The panel then holds 6, so the test expects the favourites to
            // stop at six.
            TestApps.clickRow(list(picker), i);
        }
        picker.onBackPressed();
        // favoritesPanel is a static field on HomeActivity, so the test reaches it without going
        // through a home instance.
        RecyclerView panel = HomeActivity.favoritesPanel.getRecyclerView();
        assertEquals(6, panel.getAdapter().getItemCount());

        TextView row = (TextView) TestApps.row(panel, 1);
        assertEquals("App 2", row.getText().toString());
        row.performClick();
        // A click on a panel row starts that app's own package.
        assertEquals("test.app2", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        row.performLongClick();
        // A long click puts the app on the desktop page now showing, in cell (0, 0).
        ContainerCell page = home.getDesktop().getPages().get(home.getDesktop().getCurrentItem());
        assertEquals("App 2", ((TextView) page.viewAt(0, 0)).getText().toString());

        AppFavoriteActivity again = Robolectric.buildActivity(AppFavoriteActivity.class).setup().get();
        // Delete in a new favourites picker empties the panel straight away.
        again.findViewById(R.id.img_delete).performClick();
        assertEquals(0, HomeActivity.favoritesPanel.getRecyclerView().getAdapter().getItemCount());
    }
}
