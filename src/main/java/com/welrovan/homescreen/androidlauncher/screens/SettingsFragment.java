/*
 * Binds the general settings tab: a radio group for the theme and two switches. Each shows the
 * stored value and writes any change straight back through AppSettings.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.util.AppSettings;

/**
 * The theme, whether app labels show, and whether the intro shows.
 */
public class SettingsFragment extends Fragment {
    /**
     * A button's index is its stored theme value, so "1" checks theme_dark.
     */
    private static final int[] THEMES = {R.id.theme_light, R.id.theme_dark, R.id.theme_black};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        final AppSettings settings = AppSettings.get();
        RadioGroup theme = view.findViewById(R.id.theme_group);
        // The stored string is parsed and used as an index, so it has to be 0, 1 or 2.
        theme.check(THEMES[Integer.parseInt(settings.getAppTheme())]);
        // Listeners are attached after the initial check, here and for the switches, so showing
        // the stored value does not write it back.
        theme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button back to its index, so theme_black stores "2"; an id not
                // in THEMES stores nothing.
                for (int i = 0; i < THEMES.length; i++) {
                    if (THEMES[i] == checkedId) settings.setAppTheme(String.valueOf(i));
                }
            }
        });
        CompoundButton.OnCheckedChangeListener save = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // One listener serves both switches, told apart by id; any other switch would be
                // taken for the intro switch.
                if (button.getId() == R.id.switch_labels) {
                    settings.setDrawerLabelSetting(checked);
                } else {
                    settings.setShowIntro(checked);
                }
            }
        };
        Switch labels = view.findViewById(R.id.switch_labels);
        labels.setChecked(settings.getDrawerLabelSetting());
        labels.setOnCheckedChangeListener(save);
        Switch intro = view.findViewById(R.id.switch_intro);
        intro.setChecked(settings.getShowIntro());
        intro.setOnCheckedChangeListener(save);
        return view;
    }
}
