/*
 * Inflates the welcome slide layout for the first page of the material intro screen.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.homescreen.androidlauncher.R;

/**
 * The intro's first slide: a welcome.
 */
public class IntroSlideFragment extends agency.tango.materialintroscreen.SlideFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_intro_slide, container, false);
    }
}
