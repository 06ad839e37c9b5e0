/*
 * Holds one set of tipping results as read from JSON: win and lose counts, hit rate, PL and total
 * tips.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonUserStatistics implements Serializable {

    @SerializedName("hitRate")  private float mHitRate;
    @SerializedName("lose")     private int mLose;
    @SerializedName("PL")       private float mPL;
    @SerializedName("totalTips")private float mTotalTips;
    @SerializedName("win")      private int mWin;

    public float getHitRate() {
        return mHitRate;
    }

    public int getLose() {
        return mLose;
    }

    public float getPL() {
        return mPL;
    }

    /**
     * totalTips arrives as a float and the cast truncates toward zero, so 7.9 returns 7.
     */
    public int getTotalTips() {
        return (int) mTotalTips;
    }

    public int getWin() {
        return mWin;
    }
}
