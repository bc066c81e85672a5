/*
 * Intro screen that either skips straight to the home screen or shows four slides. The "app"
 * preference for the show-intro key decides this, and it is forced to false once the
 * "quickSettings" firstStart flag is false. Skipping opens home and finishes at once; finishing
 * the slides opens home through onFinish. Both paths store the show-intro flag as false, so the
 * intro is not shown again.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import agency.tango.materialintroscreen.widgets.OverScrollViewPager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.welrovan.homescreen.androidlauncher.R;

public class OnBoardActivity extends agency.tango.materialintroscreen.MaterialIntroActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getSharedPreferences("quickSettings", Context.MODE_PRIVATE);
        // firstStart defaults to true, so the flag is cleared only when firstStart has been stored
        // as false.
        if (!pref.getBoolean("firstStart", true))
            getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean(getResources().
                    getString(R.string.pref_key__show_intro), false).commit();
        // The default is false, so the slides appear only when the key is stored as true.
        if (!getSharedPreferences("app", Context.MODE_PRIVATE).
                getBoolean(getResources().getString(R.string.pref_key__show_intro), false))
            completeIntro();
        else {
            ((OverScrollViewPager) findViewById(R.id.view_pager_slides)).getOverScrollView().setOverScrollMode(View.OVER_SCROLL_NEVER);

            // The custom slide comes first; the three built slides follow in the order they are
            // added.
            addSlide(new IntroSlideFragment()
            );

            addSlide(new agency.tango.materialintroscreen.SlideFragmentBuilder()
                    .backgroundColor(R.color.materialRed)
                    .buttonsColor(R.color.introButton)
                    .image(R.drawable.intro_2)
                    .title(getString(R.string.minibar))
                    .description(getString(R.string.swipe_inwards))
                    .build()
            );
            addSlide(new agency.tango.materialintroscreen.SlideFragmentBuilder()
                    .backgroundColor(R.color.materialGreen)
                    .buttonsColor(R.color.introButton)
                    .image(R.drawable.intro_3)
                    .title(getString(R.string.pref_title__app_drawer))
                    .description(getString(R.string.you_can_choose_a_style))
                    .build()
            );
            addSlide(new agency.tango.materialintroscreen.SlideFragmentBuilder()
                    .backgroundColor(R.color.materialBlue)
                    .buttonsColor(R.color.introButton)
                    .image(R.drawable.intro_4)
                    .title(getString(R.string.pref_title__search_bar))
                    .description(getString(R.string.search_for_something))
                    .build()
            );
        }
    }

    @Override
    public void onFinish() {
        // After the base onFinish() runs, marks the intro seen and opens home. This path does not
        // call finish.
        super.onFinish();
        openHome();
    }

    private void completeIntro() {
        openHome();
        finish();
    }

    private void openHome() {
        // apply saves in the background, and the in-memory value changes at once for later reads.
        getSharedPreferences("app", MODE_PRIVATE).edit().putBoolean(getResources().getString(R.string.pref_key__show_intro), false).apply();
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // Starts the home screen with no transition animation.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(homeIntent);
    }
}
