/*
 * Adds a token object to the inherited user model, so a sign-in response carries the user's fields
 * and the tokens together; Gson fills the inherited fields and mToken in the same pass.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonSignInUser extends JsonUser {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("token")
    private JsonUserToken mToken;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public JsonUserToken getToken() {
        return mToken;
    }
}
