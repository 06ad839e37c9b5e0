/*
 * Pairs a purchase transaction with the user object returned alongside it; Gson fills both fields
 * and the getters only read them, returning null for any key missing from the JSON.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonPurchaseDiamond {
    @SerializedName("transaction")
    private JsonPurchaseTransaction mTransaction;

    @SerializedName("user")
    private JsonUser mUser;
    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public JsonPurchaseTransaction getTransaction() {
        return mTransaction;
    }

    public JsonUser getUser() {
        return mUser;
    }

}
