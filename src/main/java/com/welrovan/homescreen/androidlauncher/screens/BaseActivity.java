/*
 * Base activity that applies the saved theme and primary-colour system bars before creation, and
 * restarts itself on resume when the theme setting has changed since onCreate. It pairs AdManager
 * deactivate and activate with pause and resume.
 */
package com.welrovan.homescreen.androidlauncher.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.ads.AdManager;
import com.welrovan.homescreen.androidlauncher.util.AppSettings;

public abstract class BaseActivity extends AppCompatActivity {

	protected AppSettings settings;
	private String themeName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		settings = AppSettings.get();
		themeName = settings.getAppTheme();
		// "0" maps to the light style, "1" to dark, and any other value to black.
		setTheme(settings.getAppTheme().equals("0") ? R.style.NormalActivity_Light :
				settings.getAppTheme().equals("1") ? R.style.NormalActivity_Dark : R.style.NormalActivity_Black);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Status bar gets the primary colour at 80%: 0xFF3F51B5 becomes red 50, green 64 and
			// blue 144, with alpha 255 kept.
			getWindow().setStatusBarColor(scaleColor(settings.getPrimaryColor(), 0.8));
			getWindow().setNavigationBarColor(settings.getPrimaryColor());
		}

		// The theme must be set before super.onCreate so it applies to the views the subclass
		// inflates.
		super.onCreate(savedInstanceState);
	}
	public int scaleColor(int color, double factor) {

		int a = Color.alpha(color);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);

		return Color.argb(a,
				Math.max((int)(r * factor), 0),
				Math.max((int)(g * factor), 0),
				Math.max((int)(b * factor), 0));
	}

	protected void recreateActivity() {

		Intent ourIntent = new Intent(this, getClass());
		// CLEAR_TASK removes the task's existing activities, so the new instance replaces this
		// one.
		ourIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		overridePendingTransition(0, 0);
		startActivity(ourIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		AdManager.deactivate();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!settings.getAppTheme().equals(themeName)) {
			recreateActivity();
		}

		AdManager.activate();
	}
}
