/*
 * Adds the two draw-no-bet values, one per team, to the JsonOffer fields, keeping both as strings.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonDrawNoBetOffer extends JsonOffer {

    @SerializedName("teamA")
    private String mTeamA;

    @SerializedName("teamB")
    private String mTeamB;

    public String getTeamA() {
        return mTeamA;
    }

    public String getTeamB() {
        return mTeamB;
    }
}
