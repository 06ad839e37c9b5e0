/*
 * Lists the phases of a match from kickoff through extra time and penalties to full time. Gson
 * maps each constant to the short code in its annotation, both when reading and when writing JSON.
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum MatchPeriod {

    @SerializedName("")
    NONE,

    @SerializedName("1H")
    FIRST_HALF,

    @SerializedName("HT")
    HALF_TIME,

    @SerializedName("2H")
    SECOND_HALF,

    @SerializedName("E1")
    EXTRA_TIME_FIRST,

    @SerializedName("EH")
    EXTRA_TIME_BREAK,

    @SerializedName("E2")
    EXTRA_TIME_SECOND,

    @SerializedName("PS")
    PENALTY_SHOOTOUT,

    @SerializedName("FT")
    FULL_TIME;
}
