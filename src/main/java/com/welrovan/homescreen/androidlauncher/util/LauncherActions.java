/*
 * Defines the fixed list of minibar actions, filters it by the stored choice, and runs an action
 * by its id. The ids in ALL are what the minibar editor stores, so they and the switch cases in
 * perform must stay the same strings.
 */
package com.welrovan.homescreen.androidlauncher.util;

import android.content.Intent;

import com.c.a.a.RatingDialog;
import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.screens.AppFavoriteActivity;
import com.welrovan.homescreen.androidlauncher.screens.AppSettingsActivity;
import com.welrovan.homescreen.androidlauncher.screens.EditMinibarActivityApp;
import com.welrovan.homescreen.androidlauncher.screens.FeedbackSender;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.screens.ListAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's own actions, which the minibar offers.
 */
public class LauncherActions {
    /**
     * The order here is the order wherever actions are listed; the id strings are stored in
     * preferences, so renaming one drops it from saved choices.
     */
    public static final ActionItem[] ALL = {
            new ActionItem("app_drawer", R.string.action_app_drawer, R.string.action_app_drawer_summary, R.drawable.ic_action_app_drawer),
            new ActionItem("rolling", R.string.action_rolling, R.string.action_rolling_summary, R.drawable.ic_action_rolling),
            new ActionItem("favorites", R.string.action_favorites, R.string.action_favorites_summary, R.drawable.ic_action_favorites),
            new ActionItem("wallpaper", R.string.action_wallpaper, R.string.action_wallpaper_summary, R.drawable.ic_action_wallpaper),
            new ActionItem("settings", R.string.action_settings, R.string.action_settings_summary, R.drawable.ic_action_settings),
            new ActionItem("minibar", R.string.action_minibar, R.string.action_minibar_summary, R.drawable.ic_action_minibar),
            new ActionItem("feedback", R.string.action_feedback, R.string.action_feedback_summary, R.drawable.ic_action_feedback),
    };

    /**
     * The actions the minibar shows, in their order: all of them until the editor stored a choice.
     */
    public static ArrayList<ActionItem> enabled(AppSettings settings) {
        // Null means no choice is stored yet, which shows every action.
        List<String> chosen = settings.getMinibarArrangement();
        ArrayList<ActionItem> items = new ArrayList<>();
        for (ActionItem item : ALL) {
            // Walks ALL, not the stored list, so the stored order is ignored:
            // "settings,app_drawer" gives app_drawer then settings. Stored ids that match no
            // action are skipped.
            if (chosen == null || chosen.contains(item.id)) {
                items.add(item);
            }
        }
        return items;
    }

    public static void perform(ActionItem item, HomeActivity activity) {
        // An id with no case does nothing.
        switch (item.id) {
            case "app_drawer":
                // The drawer opens inside the home screen; the other actions start separate
                // screens or show a dialog.
                activity.getAppDrawerController().open();
                break;
            case "rolling":
                activity.startActivity(new Intent(activity, ListAppActivity.class));
                break;
            case "favorites":
                activity.startActivity(new Intent(activity, AppFavoriteActivity.class));
                break;
            case "wallpaper":
                // A chooser lets the user pick which wallpaper app handles the request.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                        activity.getString(R.string.select_wallpaper)));
                break;
            case "settings":
                activity.startActivity(new Intent(activity, AppSettingsActivity.class));
                break;
            case "minibar":
                activity.startActivity(new Intent(activity, EditMinibarActivityApp.class));
                break;
            case "feedback":
                // Feedback shows a RatingDialog bound to a FeedbackSender instead of starting a
                // screen.
                new RatingDialog(activity, new FeedbackSender(activity)).show();
                break;
        }
    }
}
