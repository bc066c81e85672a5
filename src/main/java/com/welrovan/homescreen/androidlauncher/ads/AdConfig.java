package com.welrovan.homescreen.androidlauncher.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad unit's remote settings: its id, the percent of native ads briefly covered after layout,
 * and how long that cover stays, in milliseconds.
 */
class AdConfig {
    private final String id;
    private final int percentR;
    private final int timeOver;

    AdConfig(String id, int percentR, int timeOver) {
        this.id = id;
        this.percentR = percentR;
        this.timeOver = timeOver;
    }

    /**
     * Reads {"id": ..., "percentR": ..., "timeOver": ...}; null when the value is not such an
     * object.
     */
    static AdConfig parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new AdConfig(o.optString("id"), o.optInt("percentR"), o.optInt("timeOver"));
        } catch (JSONException e) {
            return null;
        }
    }

    String getId() {
        return id;
    }

    int getPercentR() {
        return percentR;
    }

    int getTimeOver() {
        return timeOver;
    }
}
