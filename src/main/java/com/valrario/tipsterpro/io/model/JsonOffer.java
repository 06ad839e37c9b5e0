/*
 * Base of the offer types. It binds only the "offerId" key, which subclasses inherit along with
 * Serializable.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonOffer implements Serializable {

    @SerializedName("offerId")
    private String mOfferId;

    public String getOfferId() {
        return mOfferId;
    }
}
