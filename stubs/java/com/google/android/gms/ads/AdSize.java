// Stand-in for the Google Mobile Ads SDK's AdSize: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    public final int width;
    public final int height;

    /**
     * Private in this stub, unlike the SDK, whose width-and-height constructor is public.
     */
    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
