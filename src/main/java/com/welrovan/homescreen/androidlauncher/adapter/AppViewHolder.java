/*
 * Holds one row's icon, name text and choose marker for AppAdapter. The views are found by id
 * once, when the row is inflated, so bindHolder can set them directly on every rebind.
 */
package com.welrovan.homescreen.androidlauncher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.homescreen.androidlauncher.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    final AppAdapter adapter;

    ImageView appIcon;
    TextView appName;
    ImageView chooseIcon;

    public AppViewHolder(final AppAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        appIcon = itemView.findViewById(R.id.img_app);
        appName = itemView.findViewById(R.id.txt_app_name);
        chooseIcon = itemView.findViewById(R.id.img_choose);
    }
}
