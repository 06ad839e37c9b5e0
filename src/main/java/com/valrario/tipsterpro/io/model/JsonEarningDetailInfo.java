package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one breakdown line of an earnings entry: a whole-number amount and two decimal values for
 * earn and price.
 */
public class JsonEarningDetailInfo {

    @SerializedName("amount")
    private int mAmount;

    @SerializedName("earn")
    private double mEarn;

    @SerializedName("price")
    private double mPrice;

    public int getAmount() {
        return mAmount;
    }

    public double getEarn() {
        return mEarn;
    }

    public double getPrice() {
        return mPrice;
    }
}
