/*
 * Robolectric tests of HomeActivity: desktop pages and indicator, shortcuts installed onto the
 * current page, removal through the confirm dialog, the app drawer and the first-run overlay.
 * setUp registers three fake apps and starts the activity. installShortcut broadcasts the legacy
 * install intent and idles the looper so the receiver runs before any assertion. State is read
 * through the static HomeActivity.launcher and HomeActivity.db as well as through the activity.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.util.ItemContainer;
import com.welrovan.homescreen.androidlauncher.widget.ContainerCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        TestApps.register(3);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    static void installShortcut(String name) {
        // The legacy INSTALL_SHORTCUT action carrying a name, a target intent and an 8x8 bitmap
        // icon; the target URL ends in the name, so every shortcut is distinct.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/" + name)))
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        RuntimeEnvironment.getApplication().sendBroadcast(shortcut);
        // Broadcast delivery is queued on the main looper; idling runs the receiver now.
        ShadowLooper.idleMainLooper();
    }

    static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares with any CharSequence, so a styled label still matches; only
            // direct children are searched.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
        }
        return null;
    }

    private ContainerCell page() {
        // Goes through the static launcher, not the home field, so it follows the new activity
        // after recreate.
        return HomeActivity.launcher.getDesktop().getPages().get(HomeActivity.launcher.getDesktop().getCurrentItem());
    }

    @Test
    public void pagesAndIndicator() {
        assertEquals(3, home.getDesktop().getPages().size());
        // Three pages with page 0 current: house sign, a filled dot, then two empty dots.
        assertEquals("\u2302 \u25CF \u25CB \u25CB", home.getPageIndicator().getText().toString());
        home.getDesktop().setCurrentItem(1, false);
        // Away from page 0 the house sign is dropped.
        assertEquals("\u25CB \u25CF \u25CB", home.getPageIndicator().getText().toString());
    }

    @Test
    public void shortcutsFillThePageKeepAcrossRecreateAndCanBeRemoved() {
        installShortcut("Web");
        installShortcut("Mail");
        // The second shortcut lands in the next free cell, column 1 of row 0.
        assertEquals("Mail", ((TextView) page().viewAt(1, 0)).getText().toString());
        controller.recreate();
        // After recreate the page is rebuilt from the stored items, so the first shortcut is still
        // at (0,0).
        assertEquals("Web", ((TextView) page().viewAt(0, 0)).getText().toString());

        // A long press asks to remove the item, and the positive button confirms it.
        page().viewAt(0, 0).performLongClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertNull(page().viewAt(0, 0));
        // Only Mail remains stored on desktop page 0.
        assertEquals(1, HomeActivity.db.getItems(ItemContainer.Desktop, 0).size());

        // Twenty more installs: 19 cells are free beside Mail, so the last install finds no space,
        // shows the not-enough-space toast and leaves the page full.
        for (int i = 0; i < ContainerCell.COLUMNS * ContainerCell.ROWS; i++) {
            installShortcut("s" + i);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_not_enough_space), ShadowToast.getTextOfLatestToast());
        assertNull(page().findFreeSpace());
    }

    @Test
    public void appDrawerListsAppsOpensThemAndDropsRemovedOnes() {
        home.findViewById(R.id.btn_apps).performClick();
        // The grid's direct children carry the app labels, so apps are found by their text.
        ViewGroup grid = home.findViewById(R.id.app_grid);
        find(grid, "App 1").performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Clicking App 1 starts its component, test.app1.Main.
        assertEquals("test.app1.Main", started.getComponent().getClassName());

        TestApps.remove(2);
        // The fake package goes first, then the removal broadcast, which the looper idle delivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:test.app2")));
        ShadowLooper.idleMainLooper();
        // Back closes the open drawer; opening it again rebuilds the grid without App 2.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.app_drawer).getVisibility());
        home.findViewById(R.id.btn_apps).performClick();
        assertNull(find(grid, "App 2"));
        assertNotNull(find(grid, "App 3"));
    }

    @Test
    public void overlayShowsOnceAndHidesOnAClick() {
        View overlay = home.getOverlayView();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // A click on the card inside the overlay does not dismiss it; a click on the overlay
        // itself does.
        home.findViewById(R.id.overlay_card).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Once dismissed, the overlay stays hidden in a new HomeActivity, which also becomes the
        // static launcher.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.getOverlayView().getVisibility());
        assertTrue(HomeActivity.launcher == again);
    }
}
