/*
 * A ViewPager of three ContainerCell pages, created once in the constructor and kept for the
 * view's lifetime. The adapter only attaches and detaches those same page objects, so items added
 * with addItemToPage survive paging. Removal takes two steps: setPendingAction records an item,
 * and confirmAction removes its view from every page and the item from HomeActivity.db.
 */
package com.welrovan.homescreen.androidlauncher.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.screens.HomeActivity;
import com.welrovan.homescreen.androidlauncher.util.ContainerType;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemActionListener;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's pages of items.
 */
public class Desktop extends ViewPager {
    public static final int PAGE_COUNT = 3;
    private final List<ContainerCell> pages = new ArrayList<>();
    private ItemActionListener listener;
    private Item pendingItem;

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < PAGE_COUNT; i++) {
            pages.add(new ContainerCell(context));
        }
        // A limit equal to the page count keeps every page attached, so none is detached and
        // re-added while paging.
        setOffscreenPageLimit(PAGE_COUNT);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object, as instantiateItem returns the page
                // itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public List<ContainerCell> getPages() {
        return pages;
    }

    public void addItemToPage(Item item, int page) {
        View view = ItemViewFactory.createItemView(getContext(), listener, ContainerType.DESKTOP, item);
        // The item itself is the tag, so confirmAction can find this view with findViewWithTag,
        // which compares tags with equals.
        view.setTag(item);
        // page must be between 0 and PAGE_COUNT - 1, or get throws; the item's x and y pick the
        // cell.
        pages.get(page).addViewToCell(view, item.getX(), item.getY());
    }

    /**
     * Marks the item that confirmAction will remove.
     */
    public void setPendingAction(Item item) {
        pendingItem = item;
    }

    /**
     * Removes the pending item from its page and from the database.
     */
    public void confirmAction() {
        // Without a pending item nothing is removed from the pages or from the database.
        if (pendingItem == null) return;
        for (ContainerCell page : pages) {
            // Every page is searched, so a view tagged with an equal item on any page is removed.
            View view = page.findViewWithTag(pendingItem);
            if (view != null) {
                page.removeView(view);
            }
        }
        // The database delete runs even when no view was found; clearing pendingItem afterwards
        // makes a second confirm a no-op.
        HomeActivity.db.deleteItem(pendingItem);
        pendingItem = null;
    }
}
