/*
 * Holds one bet placed on a match: an odds index, the odds type, the odds value and a Winning
 * outcome.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.common.Winning;

public class JsonMatchBetDetail {

    @SerializedName("oddsIndex")
    private int mOddsIndex;

    /**
     * The JSON key is "oddsName", but its value is read into an OddsType rather than a string.
     */
    @SerializedName("oddsName")
    private OddsType mOddsType;

    @SerializedName("oddsValue")
    private double mOddsValue;

    @SerializedName("winning")
    private Winning mWinning;

    public int getOddsIndex() {
        return mOddsIndex;
    }

    public OddsType getOddsType() {
        return mOddsType;
    }

    public double getOddsValue() {
        return mOddsValue;
    }

    public Winning getWinning() {
        return mWinning;
    }
}
