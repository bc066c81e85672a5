/*
 * Main menu screen with five image buttons and a banner ad. onCreate initialises AdManager with a
 * PlacementRouter before initViews loads the banner and binds every button to this activity's
 * onClick. The start, minibar and settings buttons show a tagged interstitial. The wallpaper
 * button opens the system wallpaper chooser, and the icons button opens ListAppActivity directly.
 * The public open and close helpers start the minibar editor or settings screen, or finish this
 * one. AdManager is activated on resume and deactivated on pause.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.ads.AdManager;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView startButton, editButton, backgroundButton, settingsButton, iconsButton;
    private LinearLayout bannerLayout;


    private void initViews() {
        startButton = findViewById(R.id.img_start);
        editButton = findViewById(R.id.img_edit);
        backgroundButton = findViewById(R.id.img_background);
        settingsButton = findViewById(R.id.img_settings);
        iconsButton = findViewById(R.id.img_icons);
        bannerLayout = findViewById(R.id.lnl_banner);

        // Runs after AdManager.init in onCreate, so the banner loads from an initialised manager.
        AdManager.loadBanner(this,bannerLayout);

        bindClickListeners();
    }

    private void bindClickListeners() {
        startButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        iconsButton.setOnClickListener(this);
    }

    public void openMinibarEditor() {
        startActivity(new Intent(this, EditMinibarActivityApp.class));
    }

    public void openSettings() {
        startActivity(new Intent(this, AppSettingsActivity.class));
    }

    /**
     * Only delegates to the default back behaviour, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void closeActivity() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initViews, because initViews loads the banner ad.
        AdManager.init(this, true, new PlacementRouter());

        initViews();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These three cases show an interstitial with a button-specific tag; the next screen
            // comes through the interstitial's callback.
            case R.id.img_start:
                AdManager.showInterstitial(this,"click_start");
                break;
            case R.id.img_edit:
                AdManager.showInterstitial(this,"click_minibar");
                break;
            case R.id.img_background:
                // ACTION_SET_WALLPAPER in a chooser lets the user pick any installed wallpaper
                // app, under the localised title.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                        getResources().getString(R.string.select_wallpaper)));
                break;
            case R.id.img_settings:
                AdManager.showInterstitial(this,"click_settings");
                break;
            case R.id.img_icons:
                // Opens the app picker with no interstitial, unlike the tagged buttons.
                startActivity(new Intent(this, ListAppActivity.class));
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
