/*
 * Robolectric tests of the home screen's minibar, the ListView of actions in the start-side
 * drawer. EditMinibarActivityApp picks which actions appear and turns the minibar on or off, and
 * its choices reach the home's list when the editor pauses. Other tests click each minibar entry
 * and check what it starts, or submit the rating dialog's feedback and check the mail intent.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.c.a.a.RatingDialog;
import com.welrovan.homescreen.androidlauncher.screens.AppFavoriteActivity;
import com.welrovan.homescreen.androidlauncher.screens.AppSettingsActivity;
import com.welrovan.homescreen.androidlauncher.screens.EditMinibarActivityApp;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.screens.ListAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MinibarTest {
    private HomeActivity home;
    private ListView minibar;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        minibar = home.findViewById(R.id.minibar);
    }

    private int lockMode() {
        // Lock mode of the start-side drawer that holds the minibar.
        return home.getDrawerLayout().getDrawerLockMode(GravityCompat.START);
    }

    @Test
    public void editorChoosesTheActionsAndSwitchesTheMinibar() {
        ActivityController<EditMinibarActivityApp> editor = Robolectric.buildActivity(EditMinibarActivityApp.class).setup();
        RecyclerView list = editor.get().findViewById(R.id.minibar_list);
        // Toggles the check boxes of rows 0 and 3 in the editor.
        TestApps.row(list, 0).findViewById(R.id.cb).performClick();
        TestApps.row(list, 3).findViewById(R.id.cb).performClick();
        // Pausing the editor applies the choices: toggling two of the seven actions leaves 5
        // entries, headed by the rolling action.
        editor.pause();
        assertEquals(5, minibar.getAdapter().getCount());
        assertEquals(home.getString(R.string.action_rolling), minibar.getAdapter().getItem(0));

        Switch enable = editor.get().findViewById(R.id.switch_minibar);
        // Switching off locks the drawer closed and labels the switch Off; switching back on
        // unlocks it and shows On.
        enable.performClick();
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, lockMode());
        assertEquals("Off", enable.getText().toString());
        enable.performClick();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode());
        assertEquals("On", enable.getText().toString());
    }

    @Test
    public void aRecycledRowKeepsEachActionsChoice() {
        ActivityController<EditMinibarActivityApp> editor = Robolectric.buildActivity(EditMinibarActivityApp.class).setup();
        RecyclerView list = editor.get().findViewById(R.id.minibar_list);
        // Row 0 is toggled before scrolling, so its choice must survive the row view being
        // rebound.
        TestApps.row(list, 0).findViewById(R.id.cb).performClick();
        // A list two rows high: scrolling to its end rebinds the first row's view to other actions.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 120);
        list.scrollBy(0, 2000);
        editor.pause();
        // Only the one toggle counts: 7 - 1 = 6 entries, so rebinding carried no check mark to
        // another action.
        assertEquals(6, minibar.getAdapter().getCount());
    }

    /** Clicks a minibar entry in the open drawer, lets the drawer settle, and checks it closed. */
    private void choose(int position) {
        DrawerLayout drawer = home.getDrawerLayout();
        // Opens without animation so the click lands on an already open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        // No row view is passed; the item click gets only the position, which also serves as the
        // id.
        minibar.performItemClick(null, position, position);
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 1280, Bitmap.Config.ARGB_8888));
        // Forty frames of 16 ms, about 640 ms, each laid out and drawn, give the drawer's close
        // animation time to finish.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            View root = home.getWindow().getDecorView();
            TestApps.layout(root);
            root.draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private String next() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerEntriesStartTheirScreens() {
        // Entry 0 shows the app drawer inside home instead of starting an activity.
        choose(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.app_drawer).getVisibility());
        choose(1);
        assertEquals(ListAppActivity.class.getName(), next());
        choose(2);
        assertEquals(AppFavoriteActivity.class.getName(), next());
        choose(3);
        // Entry 3 starts the same wallpaper chooser as the main menu's wallpaper button.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(home.getString(R.string.select_wallpaper), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        choose(4);
        assertEquals(AppSettingsActivity.class.getName(), next());
        choose(5);
        assertEquals(EditMinibarActivityApp.class.getName(), next());
        choose(6);
        // Entry 6 shows the rating dialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }

    private Intent sendFeedback(float stars, String text) {
        // Entry 6 opens the rating dialog, whose rating bar, feedback field and submit button are
        // then set and clicked directly.
        minibar.performItemClick(null, 6, 6);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.ratingBar.setRating(stars);
        dialog.feedback.setText(text);
        dialog.submit.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void feedbackIsMailedWithTheVersion() {
        Intent mail = sendFeedback(3, "Rolls nicely");
        // A mailto SENDTO intent whose subject is the app name; the star count is not checked in
        // the body.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(home.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body begins with the typed feedback and goes on to carry the version line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rolls nicely"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
    }
}
