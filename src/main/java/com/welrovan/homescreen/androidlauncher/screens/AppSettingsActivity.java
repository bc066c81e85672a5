/*
 * Shows the settings screen: a toolbar as action bar over a ViewPager whose tabs come from a
 * FragmentTabAdapter holding one general SettingsFragment.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.welrovan.homescreen.androidlauncher.R;

/**
 * The launcher's settings, in tabs.
 */
public class AppSettingsActivity extends BaseActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        FragmentTabAdapter tabs = new FragmentTabAdapter(getSupportFragmentManager());
        tabs.addFragment(new SettingsFragment(), getString(R.string.settings_general));
        ViewPager pager = findViewById(R.id.settings_pager);
        // The adapter is set before the TabLayout is linked, because setupWithViewPager builds its
        // tabs from the pager's adapter.
        pager.setAdapter(tabs);
        ((TabLayout) findViewById(R.id.settings_tabs)).setupWithViewPager(pager);
    }
}
