/*
 * Builds the launcher's home screen and keeps it as the static launcher, with the item database
 * and favourites panel also static for other screens to use. onCreate fills the desktop pages from
 * the database, wires the rolling, favourites, drawer and overlay views and a package-change
 * receiver, then fills the minibar, favourites and rolling apps. The label setting read at
 * creation is checked on each resume, and a dialog offers to apply it when it changed. onDestroy
 * undoes the receiver, database and static reference that onCreate set up.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calsadex.physicslayout.PhysicsLayout;
import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.ads.AdManager;
import com.welrovan.homescreen.androidlauncher.ads.LabelStore;
import com.welrovan.homescreen.androidlauncher.core.ItemDatabase;
import com.welrovan.homescreen.androidlauncher.itemview.ListItemBuilder;
import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.models.Lable;
import com.welrovan.homescreen.androidlauncher.receivers.LauncherEventReceiver;
import com.welrovan.homescreen.androidlauncher.util.ActionItem;
import com.welrovan.homescreen.androidlauncher.util.AppLoader;
import com.welrovan.homescreen.androidlauncher.util.ContainerType;
import com.welrovan.homescreen.androidlauncher.util.ItemContainer;
import com.welrovan.homescreen.androidlauncher.util.LauncherActions;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemActionListener;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemViewFactory;
import com.welrovan.homescreen.androidlauncher.widget.Desktop;
import com.welrovan.homescreen.androidlauncher.widget.FavoritesPanel;
import com.welrovan.homescreen.androidlauncher.widget.ItemAdapter;
import com.welrovan.homescreen.androidlauncher.widget.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: desktop pages, the rolling container, the favourites panel, the app drawer
 * and the minibar drawer. The running one is reachable as launcher.
 */
public class HomeActivity extends BaseActivity implements ItemActionListener {
    /**
     * Set in onCreate and cleared in onDestroy only by the same instance; other screens use it to
     * reach the running home screen.
     */
    public static HomeActivity launcher;
    public static ItemDatabase db;
    public static FavoritesPanel favoritesPanel;

    private DrawerLayout drawerLayout;
    private Desktop desktop;
    private PageIndicator pageIndicator;
    private View rollingContainer;
    private PhysicsLayout physicsLayout;
    private View overlayView;
    private AppDrawerController appDrawerController;
    /**
     * The drawer label setting as it was when this instance was built; needsReload compares
     * against it.
     */
    private boolean labelsShown;
    private final LauncherEventReceiver packageReceiver = new LauncherEventReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The ad manager gets a PlacementRouter, which moves each ad placement on to its screen's
        // next step.
        AdManager.init(this, true, new PlacementRouter());
        launcher = this;
        // The database has to exist before the desktop pages are filled below.
        db = new ItemDatabase(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        desktop = findViewById(R.id.desktop);
        desktop.setItemActionListener(this);
        pageIndicator = findViewById(R.id.page_indicator);
        pageIndicator.setViewPager(desktop);
        HomePageChangeListener pageListener = new HomePageChangeListener(this, settings);
        desktop.addOnPageChangeListener(pageListener);
        desktop.setCurrentItem(settings.getHomePage());
        // Called once by hand, so the starting page gets the listener's handling even when setting
        // the current item fires no change.
        pageListener.onPageSelected(desktop.getCurrentItem());
        // Each page from 0 to PAGE_COUNT - 1 gets the items stored for it in the Desktop
        // container.
        for (int page = 0; page < Desktop.PAGE_COUNT; page++) {
            for (Item item : db.getItems(ItemContainer.Desktop, page)) {
                desktop.addItemToPage(item, page);
            }
        }

        rollingContainer = findViewById(R.id.rolling_container);
        physicsLayout = findViewById(R.id.physics_layout);
        findViewById(R.id.btn_rolling_menu).setOnClickListener(new HomeMenuClickListener(this));
        favoritesPanel = findViewById(R.id.favorites_panel);
        findViewById(R.id.btn_favorites).setOnClickListener(new OpenFavoritesListener(this));
        // Nothing is loaded here; the drawer's grid is built on each open.
        appDrawerController = new AppDrawerController(this, findViewById(R.id.app_drawer), findViewById(R.id.app_grid));
        findViewById(R.id.btn_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDrawerController.open();
            }
        });

        overlayView = findViewById(R.id.overlay);
        overlayView.setOnClickListener(new HomeHideClickListener(this));
        // The card has its own click listener, so taps on it are handled apart from the overlay's
        // hide listener.
        findViewById(R.id.overlay_card).setOnClickListener(new NoOpClickListener(this));
        SharedPreferences quickSettings = getSharedPreferences("quickSettings", MODE_PRIVATE);
        // The overlay shows only on the first start: the flag defaults to true and is written
        // false right away, so later launches skip it.
        if (quickSettings.getBoolean("firstStart", true)) {
            overlayView.setVisibility(View.VISIBLE);
            quickSettings.edit().putBoolean("firstStart", false).apply();
        }

        // Package broadcasts reach a manifest receiver no more since API 26: this one is registered.
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packages.addDataScheme("package");
        // Paired with the unregister in onDestroy; the package scheme is needed because these
        // broadcasts carry a package data URI.
        registerReceiver(packageReceiver, packages);

        // Recorded here, so needsReload compares against the setting this screen was built with.
        labelsShown = settings.getDrawerLabelSetting();
        updateMinibar();
        showFavorites();
        showRollingApps();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog comes back on every resume while the setting still differs; confirming or
        // cancelling goes to HomeDrawerListener.
        if (needsReload()) {
            final HomeDrawerListener listener = new HomeDrawerListener(this);
            new MaterialDialog.Builder(this)
                    .content(R.string.apply_changes)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            listener.onConfirm();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            listener.onCancel();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; the database closed here is the shared static
        // one.
        unregisterReceiver(packageReceiver);
        db.close();
        // Only this instance clears the field, so a newer home screen that already set it keeps
        // it.
        if (launcher == this) {
            launcher = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Home stays: back only closes the app drawer.
        appDrawerController.close();
    }

    /**
     * Whether a setting that this screen shows changed since it was built.
     */
    public boolean needsReload() {
        // After reload recreates the activity, onCreate reads labelsShown again and this turns
        // false.
        return labelsShown != settings.getDrawerLabelSetting();
    }

    public static void reload(HomeActivity activity) {
        // recreate runs a new onCreate, which builds every view again and rereads the settings.
        activity.recreate();
    }

    /**
     * Fills the minibar with the chosen actions; its drawer opens only while the minibar is on.
     */
    public void updateMinibar() {
        // Actions and labels are built in the same order, so a list position picks the matching
        // action in DrawerItemClickListener.
        ArrayList<ActionItem> actions = LauncherActions.enabled(settings);
        List<String> labels = new ArrayList<>();
        for (ActionItem action : actions) {
            labels.add(getString(action.label));
        }
        ListView minibar = findViewById(R.id.minibar);
        minibar.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        minibar.setOnItemClickListener(new DrawerItemClickListener(this, actions));
        // With the minibar off, the drawer is locked closed and cannot be swiped open.
        drawerLayout.setDrawerLockMode(settings.getMinibarEnabled()
                ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Keeps the order of labels, not of the sorted app list. A label with no installed app adds
     * nothing, a repeated label adds its app again, and a package with two launcher activities
     * adds both. For example, labels for B then A give [B, A].
     */
    private List<App> savedApps(List<Lable> labels) {
        List<App> apps = AppLoader.getInstance(this).getAllApps();
        List<App> saved = new ArrayList<>();
        for (Lable label : labels) {
            for (App app : apps) {
                if (label.getPackageName().equals(app.getPackageName())) {
                    saved.add(app);
                }
            }
        }
        return saved;
    }

    private void showFavorites() {
        ArrayList<ListItemBuilder> rows = new ArrayList<>();
        // The favourites come from LabelStore's quick list; each row opens its app through
        // HomeAppClickListener.
        for (App app : savedApps(new LabelStore().getQuickList(this))) {
            rows.add(AppFavoriteActivity.favoriteRow(this, app, new HomeAppClickListener(this, app)));
        }
        ItemAdapter adapter = new ItemAdapter();
        adapter.setItems(rows);
        favoritesPanel.getRecyclerView().setAdapter(adapter);
        // A one-column grid lays the favourites out as a single vertical list.
        favoritesPanel.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 1));
    }

    /**
     * With rolling on, the saved rolling apps take the desktop's place.
     */
    private void showRollingApps() {
        // Rolling is on only when "isSelect" in the "my_app" preferences is true; it defaults to
        // off.
        if (!getSharedPreferences("my_app", MODE_PRIVATE).getBoolean("isSelect", false)) return;
        for (App app : savedApps(new LabelStore().getKeyList(this))) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            physicsLayout.addView(ItemViewFactory.createItemView(this, null, ContainerType.DESKTOP, Item.newAppItem(app)), params);
            // Set inside the loop, so the desktop stays visible when no saved rolling app is
            // installed.
            rollingContainer.setVisibility(View.VISIBLE);
            desktop.setVisibility(View.GONE);
        }
    }

    /**
     * A long press on a desktop item asks whether to remove it.
     */
    @Override
    public boolean onItemLongClick(Item item, int position) {
        // Only a position equal to DESKTOP's ordinal, 0, is handled; any other returns false and
        // leaves the long press unhandled.
        if (position != ContainerType.DESKTOP.ordinal()) return false;
        // The item is marked pending on the desktop, since HomeDialogCallback is given only the
        // activity.
        desktop.setPendingAction(item);
        new MaterialDialog.Builder(this)
                .content(R.string.remove_item)
                .positiveText(R.string.remove)
                .negativeText(android.R.string.cancel)
                .onPositive(new HomeDialogCallback(this))
                .show();
        return true;
    }

    @Override
    public void onItemClick(Item item, View view) {
    }

    @Override
    public void onItemChecked(View view, boolean checked) {
    }

    @Override
    public boolean onItemMove(Item item, int from, int to) {
        return false;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public Desktop getDesktop() {
        return desktop;
    }

    public PageIndicator getPageIndicator() {
        return pageIndicator;
    }

    public View getRollingContainer() {
        return rollingContainer;
    }

    public PhysicsLayout getPhysicsLayout() {
        return physicsLayout;
    }

    public View getOverlayView() {
        return overlayView;
    }

    public AppDrawerController getAppDrawerController() {
        return appDrawerController;
    }
}
