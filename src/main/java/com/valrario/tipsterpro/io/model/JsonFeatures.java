/*
 * Groups the tip and subscription feature prices, filled by JSON or rebuilt from SharedPreferences
 * through from. The JSON key for the tip price is "tip", but from reads it from the preference key
 * "userTip".
 */
package com.valrario.tipsterpro.io.model;

import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

public class JsonFeatures {

    @SerializedName("tip")
    private JsonFeaturePrice mUserTip;

    @SerializedName("userSubscription")
    private JsonFeaturePrice mUserSubscription;

    /**
     * Both prices are always non-null here; a key missing from prefs yields a price of 0.
     */
    public static JsonFeatures from(SharedPreferences prefs) {
        JsonFeatures entity = new JsonFeatures();
        entity.mUserSubscription = JsonFeaturePrice.from("userSubscription", prefs);
        entity.mUserTip = JsonFeaturePrice.from("userTip", prefs);
        return entity;
    }

    public JsonFeaturePrice getUserSubscription() {
        return mUserSubscription;
    }

    public JsonFeaturePrice getUserTip() {
        return mUserTip;
    }
}
