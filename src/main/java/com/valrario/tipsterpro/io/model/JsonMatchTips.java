/*
 * A JsonBetSlip with the user added, bound by Gson from the "user" key.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonMatchTips extends JsonBetSlip {

    @SerializedName("user")
    private JsonUser mUser;

    public JsonUser getUser() {
        return mUser;
    }
}
