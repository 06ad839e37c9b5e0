/*
 * Pairs a match's odds with its bet info, bound by Gson from the "odds" and "betInfo" keys and
 * returned unchanged.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonMatchOdds {

    @SerializedName("odds")
    private JsonOdds mOdds;

    @SerializedName("betInfo")
    private JsonBetInfo mBetInfo;

    public JsonBetInfo getBetInfo() {
        return mBetInfo;
    }

    public JsonOdds getOdds() {
        return mOdds;
    }
}
