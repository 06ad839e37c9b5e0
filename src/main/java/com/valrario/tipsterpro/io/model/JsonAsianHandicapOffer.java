/*
 * Offer subtype that adds three strings, read from the JSON keys handicap, teamA and teamB, to
 * whatever JsonOffer carries.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonAsianHandicapOffer extends JsonOffer {

    @SerializedName("handicap")
    private String mHandicap;
    @SerializedName("teamA")
    private String mTeamA;
    @SerializedName("teamB")
    private String mTeamB;

    public String getHandicap() {
        return mHandicap;
    }

    public String getTeamA() {
        return mTeamA;
    }

    public String getTeamB() {
        return mTeamB;
    }
}
