/*
 * Generic holder for one market's "offers" array. T is bounded by JsonOffer, so every entry has an
 * offerId.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonOddsOffers<T extends JsonOffer> implements Serializable {

    @SerializedName("offers")
    private ArrayList<T> mOffers;

    public ArrayList<T> getOffers() {
        return mOffers;
    }
}
