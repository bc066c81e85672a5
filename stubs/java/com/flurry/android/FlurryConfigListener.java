// Stand-in for the Flurry SDK's remote-config listener: the config service is not rebuilt here.
package com.flurry.android;

public interface FlurryConfigListener {
    void onFetchSuccess();

    void onFetchError(boolean isRetrying);
}
