/*
 * Serializable record of one chip change read from JSON: an id, a timestamp, an increase or
 * decrease type, and the chip balance before and after.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

import java.io.Serializable;

public class JsonBetTransaction implements Serializable {

    public enum BetTransactionType {
        @SerializedName("increase")
        INCREASE,
        @SerializedName("decrease")
        DECREASE,
    }

    @SerializedName("id")
    private String mId;
    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;
    @SerializedName("type")
    private BetTransactionType mType;
    /**
     * No separate amount is stored. A change can be computed as afterChip minus beforeChip, for
     * example 120.0 minus 100.0 gives 20.0. Both values are 0.0 when their keys are absent.
     */
    @SerializedName("beforeChip")
    private double mBeforeChip;
    @SerializedName("afterChip")
    private double mAfterChip;

    public double getAfterChip() {
        return mAfterChip;
    }

    public double getBeforeChip() {
        return mBeforeChip;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns the nested object itself, which is null if the JSON had no timestamp.
     */
    public TimestampJsonModel getTimestamp() {
        return mTimestamp;
    }

    public BetTransactionType getType() {
        return mType;
    }
}
