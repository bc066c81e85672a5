/*
 * Screen where the user picks apps for the rolling physics layout on the home activity. initView
 * loads all apps, checks those whose package is in the label list from LabelStore, and shows them
 * in a four-column grid. The adapter reports changes through onAppsUpdated, which rebuilds
 * chosenApps. A switch saved as "isSelect" in the "my_app" preferences turns rolling mode on or
 * off. Back press, the back button and confirmSelection all go through applySelection, which
 * rebuilds the home activity's physics layout, saves the labels and finishes. The delete button
 * clears the saved labels and every check.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.adapter.AppsUpdateListener;
import com.welrovan.homescreen.androidlauncher.adapter.SimpleAppAdapter;
import com.welrovan.homescreen.androidlauncher.ads.AdManager;
import com.welrovan.homescreen.androidlauncher.ads.LabelStore;
import com.welrovan.homescreen.androidlauncher.util.AppLoader;
import com.welrovan.homescreen.androidlauncher.util.ContainerType;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemActionListener;
import com.welrovan.homescreen.androidlauncher.viewutil.ItemViewFactory;
import com.welrovan.homescreen.androidlauncher.models.App;
import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.models.Lable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListAppActivity extends AppCompatActivity implements View.OnClickListener,AppsUpdateListener, ItemActionListener {

    private RecyclerView recyclerView;
    private ImageView backButton;

    private ImageView deleteButton;
    /**
     * apps is assigned in initView; chosenApps starts empty and is filled only by onAppsUpdated,
     * so it stays empty until the adapter reports a change.
     */
    private List<App> apps,chosenApps = new ArrayList<>();
    /**
     * Mirrors the switch and the "isSelect" preference; applySelection reads it to pick rolling or
     * desktop mode.
     */
    boolean isSelect;
    Switch rollingSwitch;
    private FloatingActionButton floatingButton;
    private TextView rollingText;
    private SimpleAppAdapter adapter;
    private List<Lable> labels = new ArrayList<>();
    private LabelStore labelStore;
    private Random random = new Random();

    private RelativeLayout bannerLayout;



    private void initView() {

        labelStore = new LabelStore();

        recyclerView = findViewById(R.id.rcv_list_app);
        apps = AppLoader.getInstance(this).getAllApps();
        // Every flag is cleared first, so afterwards only packages found in the saved labels are
        // checked.
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).setChoose(false);
        }
        floatingButton = findViewById(R.id.floating_view);
        // getKeyList may return null, and a null or empty result skips the marking.
        labels = labelStore.getKeyList(this);
        if (labels != null && labels.size() > 0) {
            Log.e("xxxxxx", "initView:ListAppActivity "+labels.size());
            // mark the apps whose package is already saved
            for (int i = 0; i < labels.size(); i++) {
                // Each label is compared with each app. With labels [a] and apps [a, b], only a is
                // checked; a package saved twice just sets true again.
                for (int j = 0; j < apps.size(); j++) {
                    if (labels.get(i).getPackageName().equals(apps.get(j).getPackageName())) {
                        apps.get(j).setChoose(true);
                    }
                }


            }
        }

        // The adapter gets the same LabelStore and reports selection changes to this activity
        // through onAppsUpdated.
        adapter = new SimpleAppAdapter(apps, this,labelStore);
        adapter.setListener(this);
        int spanCount = 4;
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.setAdapter(adapter);
        backButton = findViewById(R.id.img_back);
        rollingSwitch = findViewById(R.id.switch_rolling);
        deleteButton = findViewById(R.id.img_delete);
        bannerLayout = findViewById(R.id.rll_native_banner);
        SharedPreferences prefs = getSharedPreferences("my_app", MODE_PRIVATE);
        isSelect = prefs.getBoolean("isSelect", false);
        // The listener is attached after this call, so restoring the saved value here writes
        // nothing back to the preferences.
        rollingSwitch.setChecked(isSelect);
        floatingButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        rollingSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    isSelect = true;
                } else {
                    isSelect = false;
                }
                // Each switch change is written to "isSelect" in the "my_app" preferences and read
                // again in initView.
                SharedPreferences prefs = getSharedPreferences("my_app", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isSelect", isSelect);
                editor.apply();
                editor.commit();
            }
        });

        rollingText = findViewById(R.id.txt_rolling);
        rollingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping isSelect first makes the switch change state, so its listener runs and
                // saves the new value.
                isSelect = !isSelect;
                rollingSwitch.setChecked(isSelect);
            }
        });

        AdManager.loadNativeAd(this,bannerLayout);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views by id.
        setContentView(R.layout.activity_list_app);
        initView();
    }


    @Override
    public void onItemClick(Item item, View view) {

    }

    /**
     * Applies the picks and always finishes the screen. With rolling on, the physics layout is
     * cleared and rebuilt from chosenApps, and the saved labels are replaced. With rolling off,
     * the container is hidden and the desktop shown. Rolling on with nothing chosen empties the
     * layout and shows the desktop; the labels that each click stored are not saved again.
     */
    public void applySelection() {
        if (isSelect) {
            // HomeActivity.launcher must be non-null here. The physics layout is always emptied,
            // and the desktop is shown until at least one app view is added.
            HomeActivity.launcher.getPhysicsLayout().removeAllViews();
            HomeActivity.launcher.getRollingContainer().setVisibility(View.GONE);
            HomeActivity.launcher.getDesktop().setVisibility(View.VISIBLE);
            if (chosenApps != null && chosenApps.size() > 0) {
                if(labels!=null){
                    labels.clear();
                    for (int i = 0; i < chosenApps.size(); i++) {
                        labels.add(new Lable(chosenApps.get(i).getPackageName()));
                        Item item = Item.newAppItem(chosenApps.get(i));
                        // Each item gets a fresh random int, which may be any int value, negative
                        // included.
                        item._x = random.nextInt();
                        // A null view skips only the layout work: the app's label is still added,
                        // so it is saved even with no view.
                        View app = ItemViewFactory.createItemView(this, this, ContainerType.DESKTOP, item);
                        if (app != null) {
                            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

                            // The rolling container replaces the desktop only once a view exists.
                            // If three apps are chosen and every view comes back null, the desktop
                            // stays visible but all three labels are saved.
                            HomeActivity.launcher.getRollingContainer().setVisibility(View.VISIBLE);
                            HomeActivity.launcher.getDesktop().setVisibility(View.GONE);
                            HomeActivity.launcher.getPhysicsLayout().addView(app, p);
                        }

                    }

                }else {
                    // The store may have returned null, so a new list takes its place before the
                    // chosen apps are recorded.
                    labels = new ArrayList<>();
                    for (int i = 0; i < chosenApps.size(); i++) {
                        labels.add(new Lable(chosenApps.get(i).getPackageName()));
                        Item item = Item.newAppItem(chosenApps.get(i));
                        item._x = random.nextInt();
                        View app = ItemViewFactory.createItemView(this, this, ContainerType.DESKTOP, item);
                        if (app != null) {
                            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                            HomeActivity.launcher.getRollingContainer().setVisibility(View.VISIBLE);
                            HomeActivity.launcher.getDesktop().setVisibility(View.GONE);
                            HomeActivity.launcher.getPhysicsLayout().addView(app, p);
                        }

                    }


                }
                // Saving happens only when at least one app was chosen, so saved labels are
                // replaced only then.
                labelStore.saveKeyList(this, labels);
            }
        } else {
            HomeActivity.launcher.getRollingContainer().setVisibility(View.GONE);
            HomeActivity.launcher.getDesktop().setVisibility(View.VISIBLE);
        }
        finish();
    }


    @Override
    public void onAppsUpdated(List<App> apps) {
        // Rebuilt from the given list in order: apps [a chosen, b, c chosen] give chosenApps [a,
        // c].
        chosenApps.clear();
        for (int i = 0; i < apps.size(); i++) {
            if(apps.get(i).isChoose){
                chosenApps.add(apps.get(i));
            }
        }
    }



    @Override
    public void onItemChecked(View v, boolean isChecked) {

    }

    @Override
    public boolean onItemLongClick(Item item, int position) {
        return false;
    }

    @Override
    public boolean onItemMove(Item item, int from, int to) {
        return false;
    }
/**
 * Applies the selection and finishes the screen, the same as the back paths.
 */
public void confirmSelection(){
        applySelection();
}

    @Override
    public void onBackPressed() {
        // super is not called; applySelection ends by calling finish, which closes the screen.
        applySelection();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                applySelection();
                break;

            case R.id.img_delete:
                // Re-read from the store; if it returns null, nothing is cleared.
                labels = labelStore.getKeyList(this);

                if (adapter != null && labels != null) {
                    labels.clear();
                    labelStore.saveKeyList(this, labels);
                    adapter.setAllChoose(false);
                    adapter.notifyDataSetChanged();
                    // Only the views are removed; the rolling container's visibility is left as it
                    // was.
                    HomeActivity.launcher.getPhysicsLayout().removeAllViews();
                }

                break;

            case R.id.floating_view:
                // Shows an interstitial tagged "click_confirm"; the selection is applied through
                // the interstitial's callback.
                AdManager.showInterstitial(this,"click_confirm");

                break;

            default:
                break;

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with AdManager.activate in onResume, so ads are active only while this screen is
        // in the foreground.
        AdManager.deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdManager.activate();
    }
}
