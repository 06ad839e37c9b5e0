/*
 * Maps one entry of the consecutive-login breakdown: a consecutive-day count paired with the
 * diamond amount for it.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonDailyRewardConsecutive {

    @SerializedName("consecutiveCount")
    private int mConsecutiveCount;
    @SerializedName("diamond")
    private int mDiamond;

    public int getConsecutiveCount() {
        return mConsecutiveCount;
    }

    public int getDiamond() {
        return mDiamond;
    }
}
