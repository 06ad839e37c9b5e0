/*
 * States a profile widget can be in, read by Gson from the keys available, added and locked.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public enum ProfileWidgetStatus {

    @SerializedName("available")    AVAILABLE,
    @SerializedName("added")        ADDED,
    @SerializedName("locked")       LOCKED,

}
