/*
 * Envelope whose data key holds one user record; getData is null when that key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonUserData {
    @SerializedName("data") private JsonUser mData;

    public JsonUser getData() {
        return mData;
    }
}
