/*
 * Callbacks an item view's owner receives; in ItemViewFactory a long press calls onItemLongClick
 * with the container type's ordinal as the position and returns its result.
 */
package com.welrovan.homescreen.androidlauncher.viewutil;

import android.view.View;

import com.welrovan.homescreen.androidlauncher.models.Item;

/**
 * Hears what happens to the item views that ItemViewFactory makes.
 */
public interface ItemActionListener {
    void onItemClick(Item item, View view);

    void onItemChecked(View view, boolean checked);

    boolean onItemLongClick(Item item, int position);

    boolean onItemMove(Item item, int from, int to);
}
