/*
 * Gson maps the lowercase strings win, lose, pending and draw onto these four constants.
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum Winning {
    @SerializedName("win")
    WIN,
    @SerializedName("lose")
    LOSE,
    @SerializedName("pending")
    PENDING, @SerializedName("draw") DRAW
}
