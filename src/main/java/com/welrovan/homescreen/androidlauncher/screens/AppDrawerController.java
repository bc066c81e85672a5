/*
 * Rebuilds the drawer's grid from AppLoader's sorted app list each time the drawer opens, and
 * shows or hides the drawer view. Each app gets a drawer-style item view whose tap goes to
 * HomeAppClickListener.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.view.View;
import android.widget.GridLayout;

import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.util.AppLoader;
import com.welrovan.homescreen.androidlauncher.util.ContainerType;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemViewFactory;

/**
 * The app drawer: a grid of every app over the home screen.
 */
public class AppDrawerController {
    private final HomeActivity activity;
    private final View drawer;
    private final GridLayout grid;

    AppDrawerController(HomeActivity activity, View drawer, GridLayout grid) {
        this.activity = activity;
        this.drawer = drawer;
        this.grid = grid;
    }

    public void reloadApps() {
        // Clearing first keeps each rebuild from stacking on the previous grid.
        grid.removeAllViews();
        for (App app : AppLoader.getInstance(activity).getAllApps()) {
            View view = ItemViewFactory.createItemView(activity, null, ContainerType.DRAWER, Item.newAppItem(app));
            view.setOnClickListener(new HomeAppClickListener(activity, app));
            // Width 0 with a column weight of 1 makes the grid split its width equally among
            // columns instead of sizing them by content.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(view, params);
        }
    }

    public void open() {
        // Reloads on every open, so apps installed or removed since the last open show up.
        reloadApps();
        drawer.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the drawer; false when it was not open.
     */
    boolean close() {
        if (drawer.getVisibility() != View.VISIBLE) return false;
        drawer.setVisibility(View.GONE);
        return true;
    }
}
