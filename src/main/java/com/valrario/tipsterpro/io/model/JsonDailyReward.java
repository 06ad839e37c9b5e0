/*
 * Holds one daily reward record read from JSON: the chip amount, the login date and timezone, the
 * diamond reward and the user id. Fields are filled only through their serialized keys and exposed
 * read-only, so a key missing from the JSON leaves 0 for numbers and null for objects.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

public class JsonDailyReward {

    @SerializedName("chip")
    private double mChip;

    @SerializedName("dailyLoginDate")
    private TimestampJsonModel mDailyLoginDate;

    @SerializedName("dailyLoginTimezone")
    private String mDailylogintimezone;

    /**
     * Nested object carrying the diamond reward and its consecutive-day breakdown; null when the
     * "diamond" key is absent.
     */
    @SerializedName("diamond")
    private JsonDailyRewardDiamond mDiamond;

    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;

    @SerializedName("userId")
    private int mUserId;

    public double getChip() {
        return mChip;
    }

    public TimestampJsonModel getDailyLoginDate() {
        return mDailyLoginDate;
    }

    public String getDailylogintimezone() {
        return mDailylogintimezone;
    }

    public JsonDailyRewardDiamond getDiamond() {
        return mDiamond;
    }

    public TimestampJsonModel getTimestamp() {
        return mTimestamp;
    }

    public int getUserId() {
        return mUserId;
    }
}
