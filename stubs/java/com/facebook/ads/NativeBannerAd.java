// Stand-in for the Facebook Audience Network SDK's native banner: it never fills an ad, and
// reports that to its listener as the service does when it has none.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd {
    private AdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails during the call; the SDK answers asynchronously.
        if (listener != null) listener.onError("No fill");
    }
}
