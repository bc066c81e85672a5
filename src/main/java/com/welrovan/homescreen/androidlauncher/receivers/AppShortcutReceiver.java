/*
 * Handles install-shortcut broadcasts by turning their extras into a desktop item and placing it
 * on the current desktop page. The icon comes from the named icon resource when that lookup works,
 * and otherwise from the bitmap extra. An app the repository already knows becomes an app item,
 * and anything else becomes a shortcut item. The item gets the first free cell of the visible
 * page, is saved to the database and is then added to the page view. If no cell is free, a toast
 * is shown instead.
 */
package com.welrovan.homescreen.androidlauncher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.util.ItemContainer;
import com.welrovan.homescreen.androidlauncher.util.ToastHelper;
import com.welrovan.homescreen.androidlauncher.core.AppRepository;
import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.widget.ContainerCell;

/**
 * 桌面快捷方式接收器
 */
public class AppShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras there is no name, intent or icon to build from, so the broadcast is
        // ignored.
        if (intent.getExtras() == null) return;
        String appName = intent.getExtras().getString(Intent.EXTRA_SHORTCUT_NAME);
        Intent shortcutIntent = (Intent) intent.getExtras().get(Intent.EXTRA_SHORTCUT_INTENT);
        Drawable icon = null;
        try {
            Parcelable parcelable = intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            if (parcelable instanceof Intent.ShortcutIconResource) {
                Intent.ShortcutIconResource resource = (Intent.ShortcutIconResource) parcelable;
                // Any failure here, such as an unknown package or a missing resource, lands in the
                // catch and leaves icon null for the fallback below.
                Resources res = context.getPackageManager().getResourcesForApplication(resource.packageName);
                if (res != null) {
                    int id = res.getIdentifier(resource.resourceName, null, null);
                    icon = res.getDrawable(id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the lookup threw, so a null icon at this point always falls back
            // to the bitmap extra.
            if (icon == null) {
                icon = new BitmapDrawable(context.getResources(), (Bitmap) intent.getExtras().getParcelable(Intent.EXTRA_SHORTCUT_ICON));
            }
        }
        // Matching the target intent against known apps lets a shortcut to an installed app reuse
        // that app's own item instead of the shortcut's icon and label.
        App app = AppRepository.getAppManager().findApp(shortcutIntent);
        Item item;
        if (app != null) {
            item = Item.newAppItem(app);
        } else {
            item = Item.newShortcutItem(shortcutIntent, icon, appName);
        }
        // The desktop's current item is the visible page index; the same index is used for the
        // search, the save and the add, so all three refer to one page.
        Point point = ((ContainerCell) HomeActivity.launcher.getDesktop().getPages()
                .get(HomeActivity.launcher.getDesktop().getCurrentItem())).findFreeSpace();
        if (point == null) {
            ToastHelper.show(HomeActivity.launcher, R.string.toast_not_enough_space);
        } else {
            item.setX(point.x);
            item.setY(point.y);
            // Persisting the cell, the page index and the desktop container before adding the view
            // lets the item be restored later at the same place.
            HomeActivity.db.saveItem(item, HomeActivity.launcher.getDesktop().getCurrentItem(), ItemContainer.Desktop);
            HomeActivity.launcher.getDesktop().addItemToPage(item, HomeActivity.launcher.getDesktop().getCurrentItem());
            Log.d(this.getClass().toString(), "shortcut installed");
        }
    }
}
