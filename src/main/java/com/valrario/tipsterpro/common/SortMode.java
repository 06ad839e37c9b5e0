/*
 * Sort order for listings, read from and written to JSON as "competition" or "time".
 */
package com.valrario.tipsterpro.common;

import com.google.gson.annotations.SerializedName;

public enum SortMode {

    @SerializedName("competition")
    COMPETITION,

    @SerializedName("time")
    TIME
}
