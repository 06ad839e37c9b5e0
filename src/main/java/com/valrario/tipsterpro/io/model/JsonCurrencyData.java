/*
 * Envelope that unwraps a JsonCurrency from the JSON key "data"; null if absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonCurrencyData {

    @SerializedName("data")
    private JsonCurrency mData;

    public JsonCurrency getData() {
        return mData;
    }
}
