/*
 * Groups a list of statistic pairs with the single unit string that applies to all of them, so
 * each value is read with this unit instead of storing a unit on every point.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonStatisticModel implements Serializable {
    //**************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("data")
    private ArrayList<JsonStatisticData> mData;

    /**
     * A single unit for the whole series; null when the JSON leaves it out.
     */
    @SerializedName("unit")
    private String mUnit;

    //**************************************************************************
    // * Getter & Setter
    //**************************************************************************

    public ArrayList<JsonStatisticData> getData() {
        return mData;
    }

    public String getUnit() {
        return mUnit;
    }
}
