/*
 * Extends the base offer with an over/under market: the goal line in totalGoal plus the value for
 * going over it and for staying under it, each kept as a string.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonTotalOffer extends JsonOffer {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("over")
    private String mOver;

    /**
     * The goal line is a string, so a value such as "2.5" must be parsed before it is compared
     * with a score.
     */
    @SerializedName("totalGoal")
    private String mTotalGoal;

    @SerializedName("under")
    private String mUnder;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public String getOver() {
        return mOver;
    }

    public String getTotalGoal() {
        return mTotalGoal;
    }

    public String getUnder() {
        return mUnder;
    }
}
