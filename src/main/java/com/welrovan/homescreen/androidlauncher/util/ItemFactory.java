/*
 * Makes long-press listeners that add an item to the desktop by handing a shortcut intent to
 * AppShortcutReceiver.
 */
package com.welrovan.homescreen.androidlauncher.util;

import android.content.Intent;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.receivers.AppShortcutReceiver;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemActionListener;

public class ItemFactory {
    /**
     * A long press that puts the item on the current desktop page's first free cell, as an
     * installed shortcut goes. The container type and listener of the call are not used.
     */
    public static View.OnLongClickListener createListener(final Item item, final ContainerType type, final ItemActionListener listener) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Shaped like an install-shortcut broadcast: the item's label as the name and its
                // intent as the target.
                Intent shortcut = new Intent()
                        .putExtra(Intent.EXTRA_SHORTCUT_NAME, item.label)
                        .putExtra(Intent.EXTRA_SHORTCUT_INTENT, item.intent);
                // The receiver is called directly, so no broadcast goes out and it runs on the UI
                // thread.
                new AppShortcutReceiver().onReceive(v.getContext(), shortcut);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        };
    }
}
