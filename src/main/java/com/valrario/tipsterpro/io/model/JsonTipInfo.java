/*
 * Describes one tip parsed by Gson: its handicap, odds, odds type, placement, bet status, stake
 * value and net value. Odds and handicap stay as strings, while the type, placement and status
 * become enum constants.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonTipInfo implements Serializable {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("handicap")
    private String mHandicap;

    /**
     * Net value and value are doubles, each 0.0 when the key is absent.
     */
    @SerializedName("netValue")
    private double mNetValue;

    /**
     * The JSON key is "odd" while the field holds the odds as a string.
     */
    @SerializedName("odd")
    private String mOdds;

    /**
     * The JSON key "oddName" maps to the OddsType enum, not to a free-form name.
     */
    @SerializedName("oddName")
    private OddsType mOddsName;

    @SerializedName("placement")
    private OddsPlacement mPlacement;

    @SerializedName("status")
    private BetStatus mStatus;

    @SerializedName("value")
    private double mValue;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public String getHandicap() {
        return mHandicap;
    }

    public double getNetValue() {
        return mNetValue;
    }

    public String getOdds() {
        return mOdds;
    }

    public OddsType getOddsName() {
        return mOddsName;
    }

    public OddsPlacement getPlacement() {
        return mPlacement;
    }

    public BetStatus getStatus() {
        return mStatus;
    }

    public double getValue() {
        return mValue;
    }
}
