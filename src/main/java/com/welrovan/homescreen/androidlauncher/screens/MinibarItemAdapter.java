/*
 * FastAdapter item for one minibar action plus its selected flag. getViewHolder wraps the row in a
 * MinibarViewHolder, and bindView casts it back and fills in the label, description, icon and
 * checkbox. MinibarCheckChangeListener writes checkbox changes into selected, so the flag survives
 * rebinding.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.util.ActionItem;

import java.util.List;

public class MinibarItemAdapter extends com.mikepenz.fastadapter.items.AbstractItem {

    public final ActionItem item;
    public boolean selected;

    public MinibarItemAdapter(ActionItem item, boolean selected) {

        this.item = item;
        this.selected = selected;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_list_minibar;
    }

    @Override
    public int getType() {
        // Every item returns the same type 0, so all rows share one view type and one layout.
        return 0;
    }

    public MinibarViewHolder createHolder(View v) {
        return new MinibarViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return createHolder(v);
    }

    public void bindHolder(MinibarViewHolder holder, List payloads) {
        holder.title.setText(item.label);
        holder.subtitle.setText(item.description);
        holder.icon.setImageResource(item.icon);
        // A new listener per bind ties the checkbox to this item before its state is set.
        holder.checkBox.setOnCheckedChangeListener(new MinibarCheckChangeListener(this));
        holder.checkBox.setChecked(selected);
        // The base binding runs after the fields are filled in.
        super.bindView(holder, payloads);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        // The cast holds because getViewHolder creates every holder for this item as a
        // MinibarViewHolder.
        bindHolder((MinibarViewHolder) holder, payloads);
    }
}
