/*
 * Extends the JsonUser fields with this user's bets on one match, read from "bets".
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonMatchBettingUser extends JsonUser {

    @SerializedName("bets")
    private ArrayList<JsonTipInfo> mBets;


    public ArrayList<JsonTipInfo> getBets() {
        return mBets;
    }
}
