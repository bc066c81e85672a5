/*
 * A frame holding one RecyclerView that fills it; the panel sets no layout manager or adapter, so
 * callers reach the list through getRecyclerView to set both.
 */
package com.welrovan.homescreen.androidlauncher.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's column of favourite apps, which the favourites picker fills.
 */
public class FavoritesPanel extends FrameLayout {
    private final RecyclerView recyclerView;

    public FavoritesPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
