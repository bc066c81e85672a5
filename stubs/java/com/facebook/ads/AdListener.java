// Stand-in for the Facebook Audience Network SDK's ad listener: the ad service is not rebuilt here.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded();

    void onError(String message);
}
