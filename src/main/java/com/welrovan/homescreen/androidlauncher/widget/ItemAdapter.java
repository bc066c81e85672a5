/*
 * RecyclerView adapter whose rows are all plain full-width TextViews; the ListItemBuilder at each
 * position fills its row through bind. setItems swaps the whole list and redraws every row.
 */
package com.welrovan.homescreen.androidlauncher.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.homescreen.androidlauncher.itemview.ListItemBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are ListItemBuilders.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    private List<ListItemBuilder> items = new ArrayList<>();

    public void setItems(List<ListItemBuilder> items) {
        // The caller's list is kept as is, not copied, so later edits to it show only after
        // another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Rows are recycled, so bind has to set every TextView property it relies on, or values
        // from an earlier item stay visible.
        items.get(position).bind((TextView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
