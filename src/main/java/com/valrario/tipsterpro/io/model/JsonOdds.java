/*
 * Groups one match's odds by market, each market held as a JsonOddsOffers typed by its offer
 * class. Gson reads the type argument from each field's declared type, so the "threeWay" array is
 * bound as JsonThreeWayOffer objects, and likewise for the other markets. Adding a market means
 * adding a field with its key and offer class. Each getter returns the bound object, or null when
 * that market's key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonOdds implements Serializable{

    @SerializedName("asianHandicap")
    private JsonOddsOffers<JsonAsianHandicapOffer> mAsianHandicapOdds;

    @SerializedName("doubleChance1XX212")
    private JsonOddsOffers<JsonDoubleChanceOffer> mDoubleChanceOdds;

    @SerializedName("drawNoBet")
    private JsonOddsOffers<JsonDrawNoBetOffer> mDrawNoBetOdds;

    @SerializedName("oddEven")
    private JsonOddsOffers<JsonOddEvenOffer> mOddEvenOdds;

    @SerializedName("threeWay")
    private JsonOddsOffers<JsonThreeWayOffer> mThreeWayOdds;

    @SerializedName("total")
    private JsonOddsOffers<JsonTotalOffer> mTotalOdds;

    public JsonOddsOffers<JsonAsianHandicapOffer> getAsianHandicapOdds() {
        return mAsianHandicapOdds;
    }

    public JsonOddsOffers<JsonDoubleChanceOffer> getDoubleChanceOdds() {
        return mDoubleChanceOdds;
    }

    public JsonOddsOffers<JsonDrawNoBetOffer> getDrawNoBetOdds() {
        return mDrawNoBetOdds;
    }

    public JsonOddsOffers<JsonOddEvenOffer> getOddEvenOdds() {
        return mOddEvenOdds;
    }

    public JsonOddsOffers<JsonThreeWayOffer> getThreeWayOdds() {
        return mThreeWayOdds;
    }

    public JsonOddsOffers<JsonTotalOffer> getTotalOdds() {
        return mTotalOdds;
    }
}
