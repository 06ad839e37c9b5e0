/*
 * Match kind, read from and written to JSON as lowercase "form" or "total".
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum MatchType {

    @SerializedName("form")
    FORM,

    @SerializedName("total")
    TOTAL
}
