/*
 * Bet availability read from JSON: a status of "available" or "unavailable" plus long minimum and
 * maximum values.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonBetInfo {

    public enum BetInfoStatus{
        @SerializedName("available")
        AVAILABLE,
        @SerializedName("unavailable")
        UNAVAILABLE
    }

    @SerializedName("status")
    private BetInfoStatus mStatus;
    /**
     * If min or max is absent the value stays 0, and an unlisted status string gives a null
     * status.
     */
    @SerializedName("max")
    private long mMax;
    @SerializedName("min")
    private long mMin;

    public long getMax() {
        return mMax;
    }

    public long getMin() {
        return mMin;
    }

    public BetInfoStatus getStatus() {
        return mStatus;
    }
}
