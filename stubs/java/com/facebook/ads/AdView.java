// Stand-in for the Facebook Audience Network SDK's banner view: it never fills an ad, and reports
// that to its listener as the service does when it has none.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails at once, during the call; the real SDK answers asynchronously.
        if (listener != null) listener.onError("No fill");
    }

    public void destroy() {
        listener = null;
    }
}
