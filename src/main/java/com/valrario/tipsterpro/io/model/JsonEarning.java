/*
 * Holds an earnings summary: the amount earned, the payment email, the payment threshold, and
 * totals for subscriptions and unlocks. Every field is read-only after deserialization. The amount
 * is a double, while the threshold and both totals are whole numbers.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonEarning {

    @SerializedName("earn")
    private double mEarn;

    @SerializedName("paymentEmail")
    private String mPaymentEmail;

    @SerializedName("paymentThreshold")
    private int mPaymentThreshold;

    @SerializedName("totalSubscription")
    private int mTotalSubscription;

    @SerializedName("totalUnlock")
    private int mTotalUnlock;

    public double getEarn() {
        return mEarn;
    }

    public String getPaymentEmail() {
        return mPaymentEmail;
    }

    public int getPaymentThreshold() {
        return mPaymentThreshold;
    }

    public int getTotalSubscription() {
        return mTotalSubscription;
    }

    public int getTotalUnlock() {
        return mTotalUnlock;
    }
}
