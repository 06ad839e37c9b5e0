/*
 * Groups a match's betting statistics with the list of users who bet on it, each carrying their
 * own bets.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonMatchBetting {

    @SerializedName("statistics")
    private JsonMatchBettingStatistics mStatistics;

    @SerializedName("users")
    private ArrayList<JsonMatchBettingUser> mUsers;

    public JsonMatchBettingStatistics getStatistics() {
        return mStatistics;
    }

    public ArrayList<JsonMatchBettingUser> getUsers() {
        return mUsers;
    }
}
