/*
 * Holds one match as Gson binds it from JSON, with a nested timestamp object and nested odds,
 * aggregate and channel data. Each private field takes its JSON key from @SerializedName and is
 * read back through a plain getter. The only derived value is getTimestampMillisec, which reads
 * through the nested timestamp. Because the class implements Serializable, Java serialization of
 * an instance also needs every referenced type to be serializable; JsonOdds and its offer types
 * are. JsonMatchMetadata, JsonPayloadBets and JsonPayloadUserBet each wrap one instance.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.common.MatchPeriod;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.MatchWinner;

import java.io.Serializable;
import java.util.List;

public class JsonMatchInfo implements Serializable{

    @SerializedName("matchId")
    private String matchId;

    @SerializedName("teamAId")
    private String teamAId;

    @SerializedName("teamBId")
    private String teamBId;

    @SerializedName("period")
    private MatchPeriod period;

    @SerializedName("status")
    private MatchStatus status;

    /**
     * A boolean key missing from the payload leaves its flag false, so false also covers "not
     * sent".
     */
    @SerializedName("isSecondHalf")
    private boolean isSecondHalf;

    @SerializedName("isCoverageScore")
    private boolean isCoverageScore;

    @SerializedName("isValraRioCoverage")
    private boolean isValraRioCoverage;

    @SerializedName("isCoverageHalfTimeScore")
    private boolean isCoverageHalfTimeScore;

    @SerializedName("isExtraTime")
    private boolean isExtraTime;

    @SerializedName("isPenalty")
    private boolean isPenalty;

    @SerializedName("isUnknownStartTime")
    private boolean isUnknownStartTime;

    /**
     * groupId is an int here while JsonMatchOverviewInfo holds it as a String, and gameWeek below
     * is the reverse. The same JSON value therefore cannot move between the two models without
     * conversion.
     */
    @SerializedName("groupId")
    private int groupId;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("roundId")
    private String roundId;

    @SerializedName("roundName")
    private String roundName;

    /**
     * An int key missing from the payload stays 0. A minute or score of 0 therefore looks the same
     * as one the payload left out.
     */
    @SerializedName("minute")
    private int minute;

    @SerializedName("minuteExtra")
    private int minuteExtra;

    @SerializedName("scoreA")
    private int scoreA;

    @SerializedName("scoreB")
    private int scoreB;

    @SerializedName("fullTimeScoreA")
    private int fullTimeScoreA;

    @SerializedName("fullTimeScoreB")
    private int fullTimeScoreB;

    @SerializedName("halfTimeScoreA")
    private int halfTimeScoreA;

    @SerializedName("halfTimeScoreB")
    private int halfTimeScoreB;

    @SerializedName("extraTimeScoreA")
    private int extraTimeScoreA;

    @SerializedName("extraTimeScoreB")
    private int extraTimeScoreB;

    @SerializedName("penaltyScoreA")
    private int penaltyScoreA;

    @SerializedName("penaltyScoreB")
    private int penaltyScoreB;

    @SerializedName("attendance")
    private int attendance;

    @SerializedName("gameWeek")
    private String gameWeek;

    /**
     * Kept as the raw string; nothing in this class parses it. For a numeric time, use
     * getTimestampMillisec.
     */
    @SerializedName("dateTimeUtc")
    private String dateTimeUtc;

    @SerializedName("timestamp")
    private TimestampJsonModel timestamp;

    @SerializedName("teamAName")
    private String teamAName;

    @SerializedName("teamBName")
    private String teamBName;

    /**
     * winner is a free string and winnerIndicator is the enum form; this class does nothing to
     * keep the two consistent.
     */
    @SerializedName("winner")
    private String winner;

    @SerializedName("winnerIndicator")
    private MatchWinner winnerIndicator;

    @SerializedName("channels")
    private List<JsonChannels> channels;

    @SerializedName("aggr")
    private JsonAggregateMatch aggr;

    /**
     * Null when the payload has no "odds" object; getOdds passes that null through.
     */
    @SerializedName("odds")
    private JsonOdds mOdds;

    public JsonAggregateMatch getAggr() {
        return aggr;
    }

    public int getAttendance() {
        return attendance;
    }

    public List<JsonChannels> getChannels() {
        return channels;
    }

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

    public String getGameWeek() {
        return gameWeek;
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

    public String getMatchId() {
        return matchId;
    }

    public int getMinute() {
        return minute;
    }

    public int getMinuteExtra() {
        return minuteExtra;
    }

    public JsonOdds getOdds() {
        return mOdds;
    }

    public int getPenaltyScoreA() {
        return penaltyScoreA;
    }

    public int getPenaltyScoreB() {
        return penaltyScoreB;
    }

    public MatchPeriod getPeriod() {
        return period;
    }

    public String getRoundId() {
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
        return timestamp;
    }

    /**
     * Calls getMilliSec on the nested timestamp without a null check. It throws
     * NullPointerException when the payload had no "timestamp" key; check getTimestamp first if
     * that can happen.
     */
    public long getTimestampMillisec() {
        return timestamp.getMilliSec();
    }

    public String getWinner() {
        return winner;
    }

    public MatchWinner getWinnerIndicator() {
        return winnerIndicator;
    }

    public boolean isCoverageHalfTimeScore() {
        return isCoverageHalfTimeScore;
    }

    public boolean isCoverageScore() {
        return isCoverageScore;
    }

    public boolean isExtraTime() {
        return isExtraTime;
    }

    public boolean isPenalty() {
        return isPenalty;
    }

    public boolean isSecondHalf() {
        return isSecondHalf;
    }

    public boolean isValraRioCoverage() {
        return isValraRioCoverage;
    }

    public boolean isUnknownStartTime() {
        return isUnknownStartTime;
    }
}
