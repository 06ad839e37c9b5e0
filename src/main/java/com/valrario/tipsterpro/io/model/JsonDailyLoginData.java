/*
 * Envelope that unwraps a JsonDailyLogin from the JSON key "data"; null when that key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonDailyLoginData {

    @SerializedName("data")
    private JsonDailyLogin mData;

    public JsonDailyLogin getData() {
        return mData;
    }
}
