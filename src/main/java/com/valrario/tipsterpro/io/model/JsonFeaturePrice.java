/*
 * Holds a single diamond price as a float, filled by JSON or read back from SharedPreferences.
 */
package com.valrario.tipsterpro.io.model;

import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

public class JsonFeaturePrice {

    @SerializedName("diamond")
    private float mDiamond;

    /**
     * Reads the float stored under key and returns 0 when prefs has no value for it.
     */
    public static JsonFeaturePrice from(String key, SharedPreferences prefs) {
        return new JsonFeaturePrice(prefs.getFloat(key, 0f));
    }

    private JsonFeaturePrice(float diamond) {
        mDiamond = diamond;
    }

    public float getDiamond() {
        return mDiamond;
    }
}
