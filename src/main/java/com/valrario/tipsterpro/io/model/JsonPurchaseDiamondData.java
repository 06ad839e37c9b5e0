/*
 * Wraps the purchase payload under a top-level "data" key, so a response shaped {"data": {...}}
 * parses in one Gson call and callers reach the transaction and user through getData(), which is
 * null if the key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonPurchaseDiamondData {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("data")
    private JsonPurchaseDiamond mData;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public JsonPurchaseDiamond getData() {
        return mData;
    }
}
