/*
 * Shows App objects in a RecyclerView in the same item_rcv_app rows as AppAdapter. Taps go through
 * SimpleAppClickListener, which writes to the LabelStore key list rather than the quick list and
 * sets no limit on how many apps are chosen. The adapter keeps no label cache and reports changes
 * through AppsUpdateListener.
 */
package com.welrovan.homescreen.androidlauncher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.ads.LabelStore;
import com.welrovan.homescreen.androidlauncher.models.App;

import java.util.List;

public class SimpleAppAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Shared with SimpleAppClickListener, which changes isChoose on these items in place.
     */
    List<App> apps;
    Context context;
    LabelStore labelStore;
    /**
     * Must be set through setListener before binding or tapping, because both paths call it
     * without a null check.
     */
    AppsUpdateListener listener;

    public SimpleAppAdapter(List<App> apps, Context context, LabelStore labelStore) {
        this.apps = apps;
        this.context = context;
        this.labelStore = labelStore;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public SimpleAppViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rcv_app, parent, false);
        return new SimpleAppViewHolder(this, view);
    }

    public void setListener(AppsUpdateListener listener) {
        this.listener = listener;
    }

    public void bindHolder(@NonNull SimpleAppViewHolder holder, int position) {
        final App app = apps.get(position);

        holder.chooseIcon.setVisibility(app.isChoose ? View.VISIBLE : View.GONE);
        holder.appIcon.setImageDrawable(app.getIcon());
        holder.appName.setText(app.getLabel());

        holder.itemView.setOnClickListener(new SimpleAppClickListener(this, app));

        // Runs on every bind, so the listener hears about the list whenever a row is shown, not
        // only after a tap.
        listener.onAppsUpdated(apps);
    }

    /**
     * Changes the flags only and writes nothing to labelStore, so the stored keys can differ from
     * the flags afterwards.
     */
    public void setAllChoose(boolean isChoose) {
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).setChoose(isChoose);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return apps != null ? apps.size() : 0;
    }

/**
 * The cast holds because onCreateViewHolder only ever returns SimpleAppViewHolder.
 */
@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindHolder((SimpleAppViewHolder) holder, position);
        }

@Override
@NonNull
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
        }
}
