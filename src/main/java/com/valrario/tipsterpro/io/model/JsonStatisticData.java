/*
 * Holds one key and value pair of a statistic series, such as one point of a chart, parsed by
 * Gson; the value is a float, so whole numbers arrive as 12.0.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonStatisticData implements Serializable {
    //**************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("key")
    private String mKey;

    /**
     * Defaults to 0.0 when the key is absent, which looks the same as a real zero reading.
     */
    @SerializedName("value")
    private float mValue;

    //**************************************************************************
    // * Getter & Setter
    //**************************************************************************

    public String getKey() {
        return mKey;
    }

    public float getValue() {
        return mValue;
    }
}
