/*
 * Extends the base offer with the three outcomes of a match: the values for team A winning, a draw
 * and team B winning, each kept as the string it was sent as.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonThreeWayOffer extends JsonOffer {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("draw")
    private String mDraw;

    /**
     * Strings rather than numbers, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("teamA")
    private String mTeamA;

    @SerializedName("teamB")
    private String mTeamB;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public String getDraw() {
        return mDraw;
    }

    public String getTeamA() {
        return mTeamA;
    }

    public String getTeamB() {
        return mTeamB;
    }
}
