/*
 * Wraps the hit-rate statistic for a widget under its "hitRateStatistic" key; callers read the
 * series and its unit through the returned JsonStatisticModel.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonStatisticWidgetModel implements Serializable{
    //**************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("hitRateStatistic")
    private JsonStatisticModel mHitRateStatistic;

    //**************************************************************************
    // * Getter & Setter
    //**************************************************************************

    public JsonStatisticModel getHitRateStatistic() {
        // Null when the JSON lacks the hitRateStatistic key, so check before reading its data.
        return mHitRateStatistic;
    }
}
