/*
 * Flattens one bettable-match JSON object into a view model for match lists: identity, the two
 * teams, period, status, timestamp, odds and the unknown-start flag. Every value is read once in
 * the constructor, and the class has no setters, so the fields keep what was copied then.
 * TimeCompetitionModel builds these from a JSON competition's matches, and the bet dialog can be
 * opened from one.
 */
package com.valrario.tipsterpro.ui.main.model;

import com.valrario.tipsterpro.common.MatchPeriod;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesMatch;
import com.valrario.tipsterpro.io.model.JsonOdds;

/**
 * Model of {@link JsonBettableMatchesMatch}
 */

public class TimeMatchModel {
    private String mMatchId;
    private String mTeamAId;
    private String mTeamBId;
    private String mTeamAName;
    private String mTeamBName;
    private MatchPeriod mPeriod;
    private MatchStatus mStatus;
    private long mTimestamp;
    private JsonOdds mOdds;
    /**
     * Taken from isUnknowStartTime on the JSON match; TimeCompetitionModel keeps its own separate
     * flag for the whole group.
     */
    private boolean mIsUnknownStartTime;


    /**
     * Reads from the given JSON match in the constructor only; a later change to that object is
     * not reflected in the values copied here.
     */
    public TimeMatchModel(JsonBettableMatchesMatch match) {
        mMatchId = match.getMatchId();
        mTimestamp = match.getTimestamp();
        mIsUnknownStartTime = match.isUnknowStartTime();
        mTeamAId = match.getTeamAId();
        mTeamBId = match.getTeamBId();
        mTeamAName = match.getTeamAName();
        mTeamBName = match.getTeamBName();
        mOdds = match.getOdds();
        mPeriod = match.getPeriod();
        mStatus = match.getStatus();
    }

    public String getMatchId() {
        return mMatchId;
    }

    public JsonOdds getOdds() {
        return mOdds;
    }

    public MatchPeriod getPeriod() {
        return mPeriod;
    }

    public MatchStatus getStatus() {
        return mStatus;
    }

    public String getTeamAId() {
        return mTeamAId;
    }

    public String getTeamAName() {
        return mTeamAName;
    }

    public String getTeamBId() {
        return mTeamBId;
    }

    public String getTeamBName() {
        return mTeamBName;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public boolean isUnknownStartTime() {
        return mIsUnknownStartTime;
    }
}
