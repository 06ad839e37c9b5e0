/*
 * Wraps the "details" array as a list of earnings entries; the list is null if the key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonEarningDetails {

    @SerializedName("details")
    private List<JsonEarningDetail> mDetails;

    public List<JsonEarningDetail> getDetails() {
        return mDetails;
    }
}
