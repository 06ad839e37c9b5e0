/*
 * Describes a subscription state parsed by Gson: an end timestamp, whether it can be extended and
 * whether it is active. Only the subscribed flag has a setter, so the state can be flipped locally
 * while the end time and extensible flag stay as parsed.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;

import java.io.Serializable;

public class JsonSubscribe implements Serializable {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("end")
    private TimestampJsonModel mEndTimeStamp;

    /**
     * Both boolean flags fall back to false when their keys are missing.
     */
    @SerializedName("extensible")
    private boolean mIsExtensible;

    @SerializedName("subscribed")
    private boolean mIsSubscribe;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public TimestampJsonModel getEnd() {
        return mEndTimeStamp;
    }

    public boolean isExtensible() {
        return mIsExtensible;
    }

    public boolean isSubscribe() {
        return mIsSubscribe;
    }

    /**
     * Changes only the local flag; the end timestamp is left as parsed, so the two may disagree
     * afterwards.
     */
    public void setSubscribe(boolean mIsSubscribe) {
        this.mIsSubscribe = mIsSubscribe;
    }
}
