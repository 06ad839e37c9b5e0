/*
 * Carries a user's closed and open bet slips as two separately keyed lists; a list is null, not
 * empty, when its key is missing from the JSON.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonUserPrediction {
    @SerializedName("closedPredictions") private List<JsonBetSlip> mClosedPredictions;
    @SerializedName("openPredictions")   private List<JsonBetSlip> mOpenPredictions;

    public List<JsonBetSlip> getClosedPredictions() {
        return mClosedPredictions;
    }

    public List<JsonBetSlip> getOpenPredictions() {
        return mOpenPredictions;
    }
}
