/*
 * Two double balances read from the JSON keys "diamond" and "earn"; each stays 0.0 when its key is
 * missing.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonCurrency {

    @SerializedName("diamond")
    private double mDiamond;
    @SerializedName("earn")
    private double mEarn;

    public double getDiamond() {
        return mDiamond;
    }

    public double getEarn() {
        return mEarn;
    }
}
