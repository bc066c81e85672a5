/*
 * Fixed description of one minibar action; id is the string stored in the minibar arrangement, and
 * the ints are resource ids.
 */
package com.welrovan.homescreen.androidlauncher.util;

/**
 * One launcher action of the minibar: its stored id, label, description and icon.
 */
public class ActionItem {
    public final String id;
    public final int label;
    public final int description;
    public final int icon;

    /**
     * Package-private, so only util code such as LauncherActions creates actions.
     */
    ActionItem(String id, int label, int description, int icon) {
        this.id = id;
        this.label = label;
        this.description = description;
        this.icon = icon;
    }
}
