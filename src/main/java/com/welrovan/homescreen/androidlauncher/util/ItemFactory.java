package com.welrovan.homescreen.androidlauncher.util;

import android.content.Intent;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.receivers.AppShortcutReceiver;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemActionListener;

public class ItemFactory {
    /**
     * A long press that hands the item to the listener, or with none puts it on the current
     * desktop page's first free cell, as an installed shortcut goes.
     */
    public static View.OnLongClickListener createListener(final Item item, final ContainerType type, final ItemActionListener listener) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    return listener.onItemLongClick(item, type.ordinal());
                }
                Intent shortcut = new Intent()
                        .putExtra(Intent.EXTRA_SHORTCUT_NAME, item.label)
                        .putExtra(Intent.EXTRA_SHORTCUT_INTENT, item.intent);
                new AppShortcutReceiver().onReceive(v.getContext(), shortcut);
                return true;
            }
        };
    }
}
