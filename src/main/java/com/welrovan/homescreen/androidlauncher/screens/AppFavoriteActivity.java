/*
 * Screen for choosing the apps shown in the home screen's favourites panel. On start it loads all
 * apps, marks those whose package names are in the stored label list, and shows them in a
 * four-column grid. The grid adapter reports each selection change through onAppsChanged, which
 * rebuilds the chosen list. Leaving by back, the back icon or the floating button saves the chosen
 * package names, replaces the panel's adapter on HomeActivity with rows for those apps, and then
 * finishes. The delete icon empties the stored list and the panel at once.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.adapter.AppAdapter;
import com.welrovan.homescreen.androidlauncher.adapter.AppsChangeListener;
import com.welrovan.homescreen.androidlauncher.ads.AdManager;
import com.welrovan.homescreen.androidlauncher.util.AppLoader;
import com.welrovan.homescreen.androidlauncher.util.ContainerType;
import com.welrovan.homescreen.androidlauncher.util.ItemFactory;
import com.welrovan.homescreen.androidlauncher.core.AppRepository;
import com.welrovan.homescreen.androidlauncher.ads.LabelStore;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemActionListener;
import com.welrovan.homescreen.androidlauncher.itemview.ListItemBuilder;
import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.models.Lable;
import com.welrovan.homescreen.androidlauncher.widget.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The item listener methods are empty or return false, so this screen takes no action on item
 * click, check, long press or move.
 */
public class AppFavoriteActivity extends AppCompatActivity implements View.OnClickListener, AppsChangeListener, ItemActionListener {
    private AppAdapter adapter;
    private RecyclerView rcv_List_App;
    private List<App> apps;
    /**
     * Chosen apps as last reported by onAppsChanged; starts empty and drives both the saved labels
     * and the panel rows.
     */
    private List<App> choose_Apps = new ArrayList<>();
    private FloatingActionButton floatingActionButton;
    private ImageView imgBack;
    private ImageView imgDelete;
    /**
     * Stored favourite entries, one per package name; reloaded from the label store and rewritten
     * whenever favourites are saved or cleared.
     */
    private List<Lable> lables = new ArrayList<>();
    private LabelStore labelStore;
    public ItemAdapter itemAdapter;
    /**
     * One-column layout manager that is set on the panel's list each time favourites are applied
     * or cleared.
     */
    private GridLayoutManager layoutManager;
    private RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_favorite);
        initViews();

    }

    private void initViews() {
        layout=findViewById(R.id.rll_native_banner);
        labelStore = new LabelStore();
        rcv_List_App = findViewById(R.id.rcv_list_app);
        apps = AppLoader.getInstance(this).getAllApps();
        // Clearing every flag first means that only the stored favourites, marked below, start out
        // chosen.
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).setChoose(false);
        }
        floatingActionButton = findViewById(R.id.floating_view);
        lables = labelStore.getQuickList(this);

        if (lables != null && lables.size() > 0) {
            Log.e("xxxxxx", "initView:AppFavoriteActivity " + lables.size());
            // Compares every stored package name with every app, so a stored package with no
            // installed app marks nothing; with 3 labels and 40 apps this makes 120 comparisons.
            for (int i = 0; i < lables.size(); i++) {
                for (int j = 0; j < apps.size(); j++) {
                    if (lables.get(i).getPackageName().equals(apps.get(j).getPackageName())) {
                        apps.get(j).setChoose(true);
                    }
                }
            }
        }


        adapter = new AppAdapter(apps, this, labelStore);
        adapter.setListener(this);
        rcv_List_App.setLayoutManager(new GridLayoutManager(this, 4));
        rcv_List_App.setAdapter(adapter);
        imgBack = findViewById(R.id.img_back);
        imgDelete = findViewById(R.id.img_delete);
        floatingActionButton.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        layoutManager = new GridLayoutManager(this, 1);
        // Fills the banner layout with a native ad.
        AdManager.loadNativeAd(this,layout);
    }

    /**
     * One row of the home screen's favourites panel; a long press puts the app on the desktop.
     */
    static ListItemBuilder favoriteRow(Context context, App app, View.OnClickListener onClick) {
        // The row's item listener is built for the drawer container from a new app item wrapping
        // this app, and label visibility follows the drawer label setting.
        return new ListItemBuilder(app.getIcon(), app.getLabel())
                .withIconSize(context, 50)
                .withTextColor(Color.WHITE)
                .withLabelSetting(AppRepository.getSettings().getDrawerLabelSetting())
                .withIconPadding(context, 8)
                .withTextGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER).withIconGravity(Gravity.TOP)
                .withBold(false)
                .withOnClickListener(onClick)
                .withItemListener(ItemFactory.createListener(Item.newAppItem(app), ContainerType.DRAWER, null));
    }

    public void applyFavorites() {
        if (choose_Apps != null) {
            // The stored list may be null; either way it is rebuilt to hold exactly the chosen
            // package names, in the grid's order.
            if (lables != null) {
                lables.clear();
                for (int i = 0; i < choose_Apps.size(); i++) {
                    lables.add(new Lable(choose_Apps.get(i).getPackageName()));
                }
            } else {
                lables = new ArrayList<>();
                for (int i = 0; i < choose_Apps.size(); i++) {
                    lables.add(new Lable(choose_Apps.get(i).getPackageName()));
                }
            }
            // Saving before touching the panel keeps the stored favourites and the shown rows
            // built from the same chosen list.
            labelStore.saveLabels(this, lables);
            itemAdapter = new ItemAdapter();
            ArrayList<ListItemBuilder> list = new ArrayList<>();
            for (int i = 0; i < choose_Apps.size(); i++) {
                App app = choose_Apps.get(i);
                list.add(favoriteRow(this, app, new AppFavoriteClickListener(this, app)));
            }
            itemAdapter.setItems(list);
            // Writes straight to the static panel on HomeActivity, so that panel must exist before
            // this screen applies favourites.
            HomeActivity.favoritesPanel.getRecyclerView().setAdapter(itemAdapter);
            HomeActivity.favoritesPanel.getRecyclerView().setLayoutManager(layoutManager);
        }
        // Finishes in every case, so back and both buttons end the screen through here.
        finish();
    }


    @Override
    public void onItemClick(Item item, View view) {
    }

    @Override
    public void onItemChecked(View view, boolean checked) {

    }

    @Override
    public void onAppsChanged(List<App> apps) {
        // Rebuilt from scratch on each callback, so the list always mirrors the adapter's current
        // flags; for example, three flagged apps give three entries in list order.
        choose_Apps.clear();
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).isChoose) {
                choose_Apps.add(apps.get(i));
            }
        }
    }

    @Override
    public boolean onItemLongClick(Item item, int containerType) {
        return false;
    }

    @Override
    public boolean onItemMove(Item item, int targetContainerType, int index) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Does not call super; applyFavorites saves first and then finishes the activity itself.
        applyFavorites();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Falls through, so the floating button and the back icon both save and leave.
            case R.id.floating_view:
            case R.id.img_back:
                applyFavorites();
                break;
            case R.id.img_delete:
                // The stored list is reloaded here, and clearing only proceeds when both it and
                // the grid adapter exist.
                lables = labelStore.getQuickList(this);
                if (adapter != null && lables != null) {
                    lables.clear();
                    labelStore.saveLabels(this, lables);
                    // Unchecks every app in the grid so the screen matches the emptied store.
                    adapter.setAllChoose(false);
                    adapter.notifyDataSetChanged();
                    // An empty adapter replaces the panel's rows, leaving the favourites panel
                    // blank while this screen stays open.
                    itemAdapter=new ItemAdapter();
                    ArrayList<ListItemBuilder> list = new ArrayList<>();
                    itemAdapter.setItems(list);
                    HomeActivity.favoritesPanel.getRecyclerView().setAdapter(itemAdapter);
                    HomeActivity.favoritesPanel.getRecyclerView().setLayoutManager(layoutManager);
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad manager is paused and resumed together with the screen, as in the other screens.
        AdManager.deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.activate();
    }
}
