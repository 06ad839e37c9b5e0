/*
 * Gson maps the server strings noPrediction and notFound onto these two constants.
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum UnlockTipsStatus {
    @SerializedName("noPrediction")
    NO_PREDICTION,
    @SerializedName("notFound")
    NO_ANYTHING
}
