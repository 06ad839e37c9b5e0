/*
 * Carries one JsonMatchInfo bound from the payload's "match" key; it is null if that key is
 * missing.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonPayloadBets {

    @SerializedName("match")
    private JsonMatchInfo mMatch;

    public JsonMatchInfo getMatch() {
        return mMatch;
    }
}
