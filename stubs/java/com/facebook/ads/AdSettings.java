// Stand-in for the Facebook Audience Network SDK's AdSettings: the ad service is not rebuilt here.
package com.facebook.ads;

public class AdSettings {
    /**
     * The body is empty here; the SDK registers the device as a test device.
     */
    public static void addTestDevice(String deviceId) {
    }
}
