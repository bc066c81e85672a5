/*
 * Builds one launcher item view: a TextView with the item's icon drawn above its text, centred
 * white one-line text with a black shadow, ellipsized at the end. Taps launch the item's intent in
 * a new task, and long presses go to the optional listener.
 */
package com.welrovan.homescreen.androidlauncher.viewutil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welrovan.homescreen.androidlauncher.util.AppSettings;
import com.welrovan.homescreen.androidlauncher.util.ContainerType;
import com.welrovan.homescreen.androidlauncher.models.Item;

public class ItemViewFactory {
    /**
     * An icon over its label (when labels are on). A click opens the item; a long press goes to
     * the listener, with the container type's ordinal.
     */
    public static View createItemView(Context context, final ItemActionListener listener, final ContainerType type, final Item item) {
        TextView view = new TextView(context);
        // 48dp in pixels: on a density-2.0 screen, 48 * 2 = 96 px square. setCompoundDrawables
        // draws with the drawable's own bounds, so the bounds must be set before that call.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        Drawable icon = item.icon;
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(null, icon, null, null);
        // With the drawer label setting off the text is null, so only the icon shows.
        view.setText(AppSettings.get().getDrawerLabelSetting() ? item.label : null);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2, 1, 1, Color.BLACK);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is copied, so adding NEW_TASK leaves item.intent unchanged; the flag
                // lets the view's context start it even when that context is not an activity.
                v.getContext().startActivity(new Intent(item.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A null listener leaves the long press unconsumed (false). The position passed is
                // the container type's ordinal, such as DESKTOP's, not a list index.
                return listener != null && listener.onItemLongClick(item, type.ordinal());
            }
        });
        return view;
    }
}
