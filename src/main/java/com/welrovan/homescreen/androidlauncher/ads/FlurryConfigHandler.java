/*
 * Parses the JSON string under each unit name into an AdConfig stored under that name; a unit that
 * yields no AdConfig is skipped, leaving any earlier cache entry in place.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;

/**
 * Fills AdManager.nativeAdCache from the fetched remote config; when the fetch fails, ends the
 * loading dialog and tells the listener.
 */
class FlurryConfigHandler implements FlurryConfigListener {
    /**
     * The config keys read, each also used as the cache key.
     */
    private static final String[] UNITS = {"fb_banner", "fb_native_banner", "admob_banner", "admob_native_banner"};
    final FlurryConfig config;

    FlurryConfigHandler(FlurryConfig config) {
        this.config = config;
    }

    @Override
    public void onFetchSuccess() {
        for (String unit : UNITS) {
            AdConfig adConfig = AdConfig.parse(config.getString(unit, ""));
            if (adConfig != null) {
                AdManager.nativeAdCache.put(unit, adConfig);
            }
        }
    }

    @Override
    public void onFetchError(boolean isRetrying) {
        AdManager.refreshDialog();
        // The callback may be unset, so it is checked first.
        if (AdManager.callback != null) {
            AdManager.callback.onLoadFailed();
        }
    }
}
