/*
 * Serializable match record read from JSON. It holds ids for the match, round, group and both
 * teams, a UTC date string, status, winner, an unknown-start-time flag, and paired A and B scores
 * for the overall result, half time, full time, extra time and penalties. Fields without
 * SerializedName use their own names as keys when Gson reads them. getTimestamp turns the nested
 * timestamp into milliseconds and guards against its absence.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.MatchWinner;

import java.io.Serializable;

public class JsonAggregateMatchInfo implements Serializable{

    @SerializedName("matchId")
    private int matchId;
    private int roundId;
    private String roundName;
    private int groupId;
    private String groupName;
    /**
     * Kept as the raw string; a numeric time comes only from getTimestamp.
     */
    private String dateTimeUtc;
    @SerializedName("timestamp")
    private TimestampJsonModel timestamp;
    @SerializedName("winner")
    private MatchWinner winner;
    @SerializedName("status")
    private MatchStatus status;

    /**
     * An absent key leaves this false, the same as a start time that is known.
     */
    @SerializedName("isUnknownStartTime")
    private boolean isUnknownStartTime;

    /**
     * Any score key missing from the JSON leaves its int at 0, so an absent score reads the same
     * as a real score of 0.
     */
    private int scoreA;
    private int scoreB;
    private int halfTimeScoreA;
    private int halfTimeScoreB;
    private int fullTimeScoreA;
    private int fullTimeScoreB;
    private int extraTimeScoreA;
    private int extraTimeScoreB;
    private int penaltyScoreA;
    private int penaltyScoreB;

    private int teamAId;
    private String teamAName;
    private int teamBId;
    private String teamBName;

    public String getDateTimeUtc() {
        return dateTimeUtc;
    }

    public int getExtraTimeScoreA() {
        return extraTimeScoreA;
    }

    public int getExtraTimeScoreB() {
        return extraTimeScoreB;
    }

    public int getFullTimeScoreA() {
        return fullTimeScoreA;
    }

    public int getFullTimeScoreB() {
        return fullTimeScoreB;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHalfTimeScoreA() {
        return halfTimeScoreA;
    }

    public int getHalfTimeScoreB() {
        return halfTimeScoreB;
    }

    public boolean getIsUnknownStartTime() {
        return isUnknownStartTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getPenaltyScoreA() {
        return penaltyScoreA;
    }

    public int getPenaltyScoreB() {
        return penaltyScoreB;
    }

    public int getRoundId() {
        return roundId;
    }

    public String getRoundName() {
        return roundName;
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

    public int getTeamAId() {
        return teamAId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    /**
     * A missing timestamp object returns 0 instead of throwing. A match JSON with no timestamp key
     * therefore yields 0L, and a present one yields its getMilliSec value.
     */
    public long getTimestamp() {
        if (timestamp == null) return 0;

        return timestamp.getMilliSec();
    }

    public MatchWinner getWinner() {
        return winner;
    }
}
