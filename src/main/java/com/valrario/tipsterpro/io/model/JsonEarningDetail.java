package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

/**
 * Holds one earnings entry split into tip and user parts, with its total and timestamp. It also
 * keeps a local expand flag that only this class changes.
 */
public class JsonEarningDetail {

    /**
     * Carries no SerializedName and starts false; only toggleExpand changes it afterwards.
     */
    private boolean isExpand;

    @SerializedName("byTip")
    private JsonEarningDetailInfo mByTip;

    @SerializedName("byUser")
    private JsonEarningDetailInfo mByUser;

    @SerializedName("earn")
    private double mEarn;

    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;

    public JsonEarningDetailInfo getByTip() {
        return mByTip;
    }

    public JsonEarningDetailInfo getByUser() {
        return mByUser;
    }

    public double getEarn() {
        return mEarn;
    }

    public TimestampJsonModel getTimestamp() {
        return mTimestamp;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Each call flips the flag, so two calls in a row bring it back to its first value.
     */
    public void toggleExpand() {
        isExpand = !isExpand;
    }
}
