/*
 * A match with its tip count. The JSON key "tipPlaced" maps to mTipsAmount, which reads 0 when the
 * key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonPopularMatch {

    @SerializedName("match")
    private JsonTipMatchInfo mMatch;

    @SerializedName("tipPlaced")
    private int mTipsAmount;

    public JsonTipMatchInfo getMatch() {
        return mMatch;
    }

    public int getTipsAmount() {
        return mTipsAmount;
    }
}
