/*
 * Wraps the sign-in payload under a top-level "data" key, so one Gson call parses the response and
 * getData() hands back the user with the tokens, or null if "data" is missing.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonSignInUserData {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("data")
    private JsonSignInUser mData;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public JsonSignInUser getData() {
        return mData;
    }
}
