/*
 * Match outcome. Gson maps each constant to the camel-case name given in its annotation.
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum MatchWinner {

    @SerializedName("unknown")
    UNKNOWN,

    @SerializedName("teamA")
    TEAM_A,

    @SerializedName("teamB")
    TEAM_B,

    @SerializedName("draw")
    DRAW
}
