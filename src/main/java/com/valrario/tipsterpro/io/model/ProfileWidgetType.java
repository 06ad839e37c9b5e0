/*
 * Widget kinds Gson reads from the type key; JsonUserProfileWidget stores one per widget.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public enum ProfileWidgetType {
    @SerializedName("statistic")        STATISTIC,
    @SerializedName("achievement")      ACHIEVEMENT,
}
