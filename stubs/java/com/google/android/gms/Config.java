// Stand-in for the ad setup's Config. The real class's methods hide its strings; none is decoded
// or given here, so each is empty, and DEBUG is off.
package com.google.android.gms;

public class Config {
    public static final boolean DEBUG = false;

    public static String kk() {
        return "";
    }

    public static String pra() {
        return "";
    }

    public static String aa() {
        return "";
    }

    public static String ff() {
        return "";
    }

    public static String aainterstitial() {
        return "";
    }

    public static String ffid() {
        return "";
    }

    public static String aanative() {
        return "";
    }

    public static String aabanner() {
        return "";
    }
}
