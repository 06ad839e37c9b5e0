/*
 * One payment history entry: a timestamp object and an earn amount as a double, which stays 0.0
 * when the key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

public class JsonPaymentHistoryDetail {

    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;

    @SerializedName("earn")
    private double mEarn;

    public double getEarn() {
        return mEarn;
    }

    public TimestampJsonModel getTimestamp() {
        return mTimestamp;
    }

}
