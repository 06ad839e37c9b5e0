/*
 * An odd/even offer: the offerId inherited from JsonOffer plus the odd and even values, kept as
 * the strings received.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonOddEvenOffer extends JsonOffer {

    @SerializedName("even")
    private String mEven;

    @SerializedName("odd")
    private String mOdd;

    public String getEven() {
        return mEven;
    }

    public String getOdd() {
        return mOdd;
    }
}
