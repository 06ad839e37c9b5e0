/*
 * Holds one hall-of-fame entry: the user, the earn and reward values kept as strings, and the
 * period given by a LeaderBoardDuration type, a period number and a year.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonHallOfFame {

    @SerializedName("earn")
    private String mEarn;

    @SerializedName("periodType")
    private LeaderBoardDuration mPeriodType;

    @SerializedName("periodValue")
    private int mPeriodValue;

    @SerializedName("reward")
    private String mReward;

    @SerializedName("user")
    private JsonUser mUser;

    @SerializedName("year")
    private int mYear;

    public String getEarn() {
        return mEarn;
    }

    public LeaderBoardDuration getPeriodType() {
        return mPeriodType;
    }

    public int getPeriodValue() {
        return mPeriodValue;
    }

    public String getReward() {
        return mReward;
    }

    public JsonUser getUser() {
        return mUser;
    }

    public int getYear() {
        return mYear;
    }
}
