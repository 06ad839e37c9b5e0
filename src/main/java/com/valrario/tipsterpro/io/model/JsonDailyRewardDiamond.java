/*
 * Holds the diamond part of a daily reward: the current consecutive count, the reward, a numeric
 * value and a list of per-count entries. The list arrives in the "consecutiveDetails" key and
 * links each consecutive count to its diamond amount.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonDailyRewardDiamond {

    @SerializedName("consecutiveCount")
    private int mConsecutiveCount;

    /**
     * The getter hands out this list reference directly, so callers see null when the key is
     * absent.
     */
    @SerializedName("consecutiveDetails")
    private List<JsonDailyRewardConsecutive> mConsecutiveDetails;

    @SerializedName("reward")
    private int mReward;

    @SerializedName("value")
    private double mValue;

    public int getConsecutiveCount() {
        return mConsecutiveCount;
    }

    public List<JsonDailyRewardConsecutive> getConsecutiveDetails() {
        return mConsecutiveDetails;
    }

    public int getReward() {
        return mReward;
    }

    public double getValue() {
        return mValue;
    }
}
