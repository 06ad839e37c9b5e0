/*
 * Daily-login result read from JSON. It holds the login date and timezone string, diamond details,
 * a float chip count, the user id and a timestamp.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

public class JsonDailyLogin {

    /**
     * Both time fields stay TimestampJsonModel objects with no millisecond conversion here, and
     * either may be null when its key is missing.
     */
    @SerializedName("dailyLoginDate")
    private TimestampJsonModel mDailyLoginDate;
    @SerializedName("dailyLoginTimezone")
    private String mDailyLoginTimezone;
    @SerializedName("diamond")
    private JsonDailyLoginDiamond mDiamond;
    /**
     * Read from the JSON key "chip"; a missing key gives 0.0f.
     */
    @SerializedName("chip")
    private float mChips;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;

    public float getChips() {
        return mChips;
    }

    public TimestampJsonModel getDailyLoginDate() {
        return mDailyLoginDate;
    }

    public String getDailyLoginTimezone() {
        return mDailyLoginTimezone;
    }

    public JsonDailyLoginDiamond getDiamond() {
        return mDiamond;
    }

    public TimestampJsonModel getTimestamp() {
        return mTimestamp;
    }

    public String getUserId() {
        return mUserId;
    }
}
