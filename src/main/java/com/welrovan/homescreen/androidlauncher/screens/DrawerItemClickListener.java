/*
 * Routes a click on a drawer list row to LauncherActions for the matching ActionItem, then closes
 * every open drawer of the home activity.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;
import android.widget.AdapterView;

import com.welrovan.homescreen.androidlauncher.util.ActionItem;
import com.welrovan.homescreen.androidlauncher.util.LauncherActions;

import java.util.ArrayList;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;
    final ArrayList<ActionItem> items;

    DrawerItemClickListener(HomeActivity activity, ArrayList<ActionItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so items must follow the drawer list order.
        LauncherActions.perform(items.get(position), activity);
        // Drawers close only after the action has been performed.
        activity.getDrawerLayout().closeDrawers();
    }
}
