/*
 * Bet states read by Gson, which maps each lowercase JSON string, such as "win" or "cancelled", to
 * its constant through SerializedName; an unlisted string yields null.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public enum BetStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("win")
    WIN,
    @SerializedName("draw")
    DRAW,
    @SerializedName("lose")
    LOSE,
    @SerializedName("cancelled")
    CANCELLED,
    @SerializedName("deleted")
    DELETED,

    @SerializedName("error")
    ERROR,
}
