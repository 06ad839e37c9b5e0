/*
 * Lists the states a match can be in. Gson reads and writes each constant as the capitalized word
 * given in its annotation.
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum MatchStatus {

    @SerializedName("Fixture")
    FIXTURE,

    @SerializedName("Playing")
    PLAYING,

    @SerializedName("Played")
    PLAYED,

    @SerializedName("Postponed")
    POSTPONED,

    @SerializedName("Suspended")
    SUSPENDED,

    @SerializedName("Cancelled")
    CANCELLED
}
