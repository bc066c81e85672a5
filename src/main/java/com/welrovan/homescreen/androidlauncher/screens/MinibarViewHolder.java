/*
 * Holds the title, subtitle, icon and checkbox of one item_list_minibar row, found once by id when
 * the holder is made. MinibarItemAdapter reads these package-private fields when it binds.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.homescreen.androidlauncher.R;

public class MinibarViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView subtitle;
    ImageView icon;
    CheckBox checkBox;

    public MinibarViewHolder(View v) {

        super(v);

        title = v.findViewById(R.id.tv);
        subtitle = v.findViewById(R.id.tv2);
        icon = v.findViewById(R.id.iv);
        checkBox = v.findViewById(R.id.cb);
    }
}
