/*
 * Diamond figures for a daily login: reward, value and consecutive count, all read as floats, so a
 * count of 3 arrives as 3.0f.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonDailyLoginDiamond {

    @SerializedName("reward")
    private float mReward;
    @SerializedName("value")
    private float mValue;
    @SerializedName("consecutiveCount")
    private float mConsecutiveCount;

    public float getConsecutiveCount() {
        return mConsecutiveCount;
    }

    public float getReward() {
        return mReward;
    }

    public float getValue() {
        return mValue;
    }
}
