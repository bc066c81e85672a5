/*
 * Both factories build through newShortcutItem; newAppItem then switches the type to TYPE_APP and
 * keeps the App, whose launch intent, icon and label fill the item.
 */
package com.welrovan.homescreen.androidlauncher.models;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * Something the home screen shows: an app or a shortcut, with the cell it takes on a page.
 */
public class Item {
    public static final int TYPE_APP = 0;
    public static final int TYPE_SHORTCUT = 1;

    /**
     * -1 marks an item not yet saved; ItemDatabase.saveItem sets the row id.
     */
    public long id = -1;
    public int type;
    public Intent intent;
    public Drawable icon;
    public String label;
    public App app;
    /**
     * _x is separate from the private x; getX and setX never touch it.
     */
    public int _x;
    private int x;
    private int y;

    public static Item newAppItem(App app) {
        Item item = newShortcutItem(app.getIntent(), app.getIcon(), app.getLabel());
        item.type = TYPE_APP;
        item.app = app;
        return item;
    }

    public static Item newShortcutItem(Intent intent, Drawable icon, String label) {
        Item item = new Item();
        item.type = TYPE_SHORTCUT;
        item.intent = intent;
        item.icon = icon;
        item.label = label;
        return item;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
