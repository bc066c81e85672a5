/*
 * Each with-method sets one field and returns the same builder, so calls chain; nothing reaches a
 * view until bind applies every field to a TextView at once. Dp values become pixels with the
 * display density when they are set. Unset fields keep their defaults: label shown, icon on top,
 * zero size and padding, and color 0, which is fully transparent.
 */
package com.welrovan.homescreen.androidlauncher.itemview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * How one list row shows an icon and its label, and what a click or long press on it does.
 */
public class ListItemBuilder {
    private final Drawable icon;
    private final String label;
    private int iconSize;
    private int textColor;
    private boolean showLabel = true;
    private int iconPadding;
    private int textGravity;
    private int iconGravity = Gravity.TOP;
    private boolean bold;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener itemListener;

    public ListItemBuilder(Drawable icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public ListItemBuilder withIconSize(Context context, int dp) {
        // The cast truncates: 45 dp at density 1.5 is 67.5, giving 67 pixels.
        iconSize = (int) (dp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public ListItemBuilder withTextColor(int color) {
        textColor = color;
        return this;
    }

    public ListItemBuilder withLabelSetting(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }

    public ListItemBuilder withIconPadding(Context context, int dp) {
        iconPadding = (int) (dp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public ListItemBuilder withTextGravity(int gravity) {
        textGravity = gravity;
        return this;
    }

    /**
     * Gravity.TOP puts the icon over the label; any other gravity puts it before.
     */
    public ListItemBuilder withIconGravity(int gravity) {
        iconGravity = gravity;
        return this;
    }

    public ListItemBuilder withBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public ListItemBuilder withOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public ListItemBuilder withItemListener(View.OnLongClickListener listener) {
        itemListener = listener;
        return this;
    }

    public void bind(TextView view) {
        if (icon != null) {
            // setCompoundDrawables sizes the icon by its bounds, so an unset size leaves it 0 by
            // 0; the drawable is changed in place.
            icon.setBounds(0, 0, iconSize, iconSize);
        }
        boolean top = iconGravity == Gravity.TOP;
        // The first slot is left and the second is top, so the icon takes exactly one of them.
        view.setCompoundDrawables(top ? null : icon, top ? icon : null, null, null);
        view.setCompoundDrawablePadding(iconPadding);
        view.setText(showLabel ? label : null);
        view.setTextColor(textColor);
        view.setGravity(textGravity);
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        // Null listeners clear any left by an earlier bind on a reused view.
        view.setOnClickListener(onClickListener);
        view.setOnLongClickListener(itemListener);
    }
}
