package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * Summarises odds on a match: the average, max and median, with the odds type and placement they
 * relate to.
 */
public class JsonMatchBettingStatistics {

    @SerializedName("average")
    private double mAverage;

    @SerializedName("max")
    private double mMax;

    @SerializedName("median")
    private double mMedian;

    /**
     * The key here is "oddName", unlike the "oddsName" key used in JsonMatchBetDetail.
     */
    @SerializedName("oddName")
    private OddsType mOddsType;

    @SerializedName("placement")
    private OddsPlacement mPlacement;

    public double getAverage() {
        return mAverage;
    }

    public double getMax() {
        return mMax;
    }

    public double getMedian() {
        return mMedian;
    }

    public OddsType getOddsType() {
        return mOddsType;
    }

    public OddsPlacement getPlacement() {
        return mPlacement;
    }

}
