/*
 * Serializable group of bettable matches for one date, holding a UTC date string, a numeric
 * timestamp, popular ids, suggestions and the per-competition data.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonBettableMatchesDate implements Serializable {

    @SerializedName("dateTimeUtc")
    private String mDateTimeUtc;
    /**
     * Read as a plain long, unlike the nested TimestampJsonModel that each match carries; 0 when
     * absent.
     */
    @SerializedName("timestamp")
    private long mTimeStamp;
    @SerializedName("popularId")
    private ArrayList<String> mPopularId;
    @SerializedName("suggestion")
    private JsonBettableMatchesSuggestion mSuggestion;
    @SerializedName("data")
    private ArrayList<JsonBettableMatchesCompetition> mData;

    /**
     * The live list of competitions, each holding its own matches; null if "data" is absent.
     */
    public ArrayList<JsonBettableMatchesCompetition> getData() {
        return mData;
    }

    public String getDateTimeUtc() {
        return mDateTimeUtc;
    }

    public ArrayList<String> getPopularId() {
        return mPopularId;
    }

    public JsonBettableMatchesSuggestion getSuggestion() {
        return mSuggestion;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }
}
