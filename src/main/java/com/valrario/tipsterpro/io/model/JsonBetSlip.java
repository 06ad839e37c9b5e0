/*
 * Serializable bet-slip record read by Gson, holding a tip id, match and tip details, a float
 * performance, and an odds type.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonBetSlip implements Serializable {
    @SerializedName("tipId")
    private String mTipId;
    @SerializedName("match")
    private JsonTipMatchInfo mMatch;
    @SerializedName("tip")
    private JsonTipInfo mTipInfo;
    @SerializedName("performance")
    private float mPerformance;
    /**
     * Read from the JSON key "oddName" into an OddsType. An unmatched value leaves it null under
     * Gson's enum handling.
     */
    @SerializedName("oddName")
    private OddsType mOddsName;

    public JsonTipMatchInfo getMatch() {
        return mMatch;
    }

    public OddsType getOddsName() {
        return mOddsName;
    }

    /**
     * A missing performance key leaves this at 0.0f.
     */
    public float getPerformance() {
        return mPerformance;
    }

    public String getTipId() {
        return mTipId;
    }

    public JsonTipInfo getTipInfo() {
        return mTipInfo;
    }
}
