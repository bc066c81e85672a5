/*
 * Lists every launcher action with a check taken from the stored minibar choice, plus a switch for
 * the minibar itself. Choices stay in the row adapters until the screen pauses; then the checked
 * ids are saved and the running home screen, if there is one, redraws its minibar.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.util.ActionItem;
import com.welrovan.homescreen.androidlauncher.util.LauncherActions;

import java.util.ArrayList;
import java.util.List;

/**
 * The minibar editor: which actions the minibar shows, and whether it is on.
 */
public class EditMinibarActivityApp extends BaseActivity {
    private final ItemAdapter<MinibarItemAdapter> items = new ItemAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_minibar);
        List<ActionItem> shown = LauncherActions.enabled(settings);
        for (ActionItem action : LauncherActions.ALL) {
            // Rows follow the order of LauncherActions.ALL; a row starts checked when the action
            // is shown now, which is every action before any choice is stored.
            items.add(new MinibarItemAdapter(action, shown.contains(action)));
        }
        RecyclerView list = findViewById(R.id.minibar_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(FastAdapter.with(items));

        Switch enable = findViewById(R.id.switch_minibar);
        enable.setChecked(settings.getMinibarEnabled());
        enable.setText(enable.isChecked() ? R.string.on : R.string.off);
        // The switch text is set once here from the stored value; later toggles go to
        // MinibarCheckListener.
        enable.setOnCheckedChangeListener(new MinibarCheckListener(this));
    }

    /**
     * Leaving the editor stores the checked actions and shows them in the running home screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Ids are collected in row order, so the stored arrangement keeps the order of ALL.
        List<String> chosen = new ArrayList<>();
        for (MinibarItemAdapter row : items.getAdapterItems()) {
            if (row.selected) {
                chosen.add(row.item.id);
            }
        }
        settings.setMinibarArrangement(chosen);
        // launcher is null when no home screen is alive, for example after it was destroyed.
        if (HomeActivity.launcher != null) {
            HomeActivity.launcher.updateMinibar();
        }
    }
}
