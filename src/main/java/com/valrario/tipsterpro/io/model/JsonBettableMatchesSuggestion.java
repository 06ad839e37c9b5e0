/*
 * Two string lists read from the JSON keys "teams" and "competitions". Either is null when its key
 * is absent, and the getters return the lists themselves.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonBettableMatchesSuggestion {

    @SerializedName("teams")
    private ArrayList<String> mSuggestionTeams;

    @SerializedName("competitions")
    private ArrayList<String> mSuggestionCompetitions;

    public ArrayList<String> getSuggestionCompetitions() {
        return mSuggestionCompetitions;
    }

    public ArrayList<String> getSuggestionTeams() {
        return mSuggestionTeams;
    }
}
