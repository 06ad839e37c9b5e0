/*
 * Serializable single match inside a competition's bettable list. It holds string ids and names
 * for both teams, period, status, a nested timestamp, an unknown-start-time flag and the match
 * odds.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.common.MatchPeriod;
import com.valrario.tipsterpro.common.MatchStatus;

import java.io.Serializable;

public class JsonBettableMatchesMatch  implements Serializable {

    @SerializedName("matchId")
    private String mMatchId;

    @SerializedName("period")
    private MatchPeriod mPeriod;

    @SerializedName("status")
    private MatchStatus mStatus;

    /**
     * Nested object rather than a number; getTimestamp reads milliseconds from it.
     */
    @SerializedName("timestamp")
    private TimestampJsonModel mTimestamp;

    /**
     * False when the key is missing.
     */
    @SerializedName("isUnknownStartTime")
    private boolean mIsUnknowStartTime;

    @SerializedName("teamAId")
    private String mTeamAId;
    @SerializedName("teamAName")
    private String mTeamAName;
    @SerializedName("teamBId")
    private String mTeamBId;
    @SerializedName("teamBName")
    private String mTeamBName;

    /**
     * Null when the JSON has no "odds" key.
     */
    @SerializedName("odds")
    private JsonOdds mOdds;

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

    /**
     * Has no null check, unlike JsonAggregateMatchInfo.getTimestamp. A match read without a
     * "timestamp" key throws a NullPointerException here instead of returning 0.
     */
    public long getTimestamp() {
        return mTimestamp.getMilliSec();
    }

    public boolean isUnknowStartTime() {
        return mIsUnknowStartTime;
    }
}
