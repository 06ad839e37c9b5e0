/*
 * Extends the tip fields from JsonTipInfo with a performance score and the user who posted the
 * tip, so each unlocked tip shows who gave it.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonUnlockedMatchTips extends JsonTipInfo {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("performance")
    private float mPerformance;

    /**
     * Null when the tip has no "user" object, so check before reading the tipster's fields.
     */
    @SerializedName("user")
    private JsonUser mUser;

    // **************************************************************************
    // * GETTER & Setter
    // **************************************************************************

    public float getPerformance() {
        return mPerformance;
    }

    public JsonUser getUser() {
        return mUser;
    }
}
