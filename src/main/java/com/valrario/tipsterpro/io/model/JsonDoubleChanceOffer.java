/*
 * Adds the three double-chance outcomes to the fields JsonOffer already maps. Each value is read
 * from the JSON keys "12", "1X" and "X2" and kept as a string.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonDoubleChanceOffer extends JsonOffer {

    @SerializedName("12")
    private String m12;

    @SerializedName("1X")
    private String m1X;

    @SerializedName("X2")
    private String mX2;

    public String get12() {
        return m12;
    }

    public String get1X() {
        return m1X;
    }

    public String getX2() {
        return mX2;
    }
}
