// Stand-in for the Flurry SDK's remote config: the config service is not rebuilt here. A fetch
// reaches no server, so it reports an error to the listeners, and every value is its default.
package com.flurry.android;

import java.util.ArrayList;
import java.util.List;

public class FlurryConfig {
    private static final FlurryConfig INSTANCE = new FlurryConfig();
    private final List<FlurryConfigListener> listeners = new ArrayList<>();

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void fetchConfig() {
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            // Listeners are called inside fetchConfig; the SDK calls them later, after its
            // request.
            listener.onFetchError(false);
        }
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
