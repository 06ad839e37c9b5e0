/*
 * Holds one match as attached to a tip: kickoff data, team ids and names, a status, and several
 * scores, all parsed by Gson. Unlike the other models these fields have no m prefix, except
 * mTimestamp, and each field name equals its JSON key. getMilliSec reads the time straight from
 * the timestamp model, so it needs that key present.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.common.MatchStatus;

import java.io.Serializable;

public class JsonTipMatchInfo implements Serializable {
    // ***********************************************************************
    // * JSON MODEL MEMBERS
    // ***********************************************************************

    @SerializedName("dateTimeUtc")
    private String dateTimeUtc;

    @SerializedName("extraTimeScoreA")
    private int extraTimeScoreA;

    @SerializedName("extraTimeScoreB")
    private int extraTimeScoreB;

    @SerializedName("fullTimeScoreA")
    private int fullTimeScoreA;

    @SerializedName("fullTimeScoreB")
    private int fullTimeScoreB;

    @SerializedName("matchId")
    private String matchId;

    /**
     * scoreA and scoreB are separate from the full-time scores and have their own getters.
     */
    @SerializedName("scoreA")
    private int scoreA;

    @SerializedName("scoreB")
    private int scoreB;

    @SerializedName("status")
    private MatchStatus status;

    @SerializedName("teamAId")
    private String teamAId;

    @SerializedName("teamAName")
    private String teamAName;

    @SerializedName("teamBId")
    private String teamBId;

    @SerializedName("teamBName")
    private String teamBName;

    /**
     * The only object-typed time field; getMilliSec dereferences it directly.
     */
    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;

    // ***********************************************************************
    // * GETTER and SETTER
    // ***********************************************************************

    public int getFullTimeScoreA() {
        return fullTimeScoreA;
    }

    public int getFullTimeScoreB() {
        return fullTimeScoreB;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Calls mTimestamp.getMilliSec() with no null check, so a match parsed without a "timestamp"
     * key throws NullPointerException here; use getTimestamp() first when the key may be absent.
     */
    public long getMilliSec() {
        return mTimestamp.getMilliSec();
    }

    public int getScoreA() {
        return scoreA;
    }

    public int getScoreB() {
        return scoreB;
    }

    public MatchStatus getStatus() {
        return status;
    }

    /**
     * The getter names put the team letter last (getTeamIdA) while the fields and JSON keys put it
     * first (teamAId).
     */
    public String getTeamIdA() {
        return teamAId;
    }

    public String getTeamIdB() {
        return teamBId;
    }

    public String getTeamNameA() {
        return teamAName;
    }

    public String getTeamNameB() {
        return teamBName;
    }

    public TimestampJsonModel getTimestamp() {
        return mTimestamp;
    }
}
