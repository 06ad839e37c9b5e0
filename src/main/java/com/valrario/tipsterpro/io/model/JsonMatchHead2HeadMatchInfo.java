/*
 * Holds one past match from the head-to-head results: competition, season, round and group ids and
 * names, a UTC date string, an integer timestamp, team ids and names, a status and a winner. It
 * also carries separate half-time, full-time, extra-time and penalty scores alongside the main
 * score. The field names are the JSON keys, since nothing here carries SerializedName. Every score
 * is a primitive int, so a missing score reads as 0 and cannot be told apart from a real 0. Team
 * ids here are strings, while JsonMatchHead2Head holds them as ints.
 */
package com.valrario.tipsterpro.io.model;

public class JsonMatchHead2HeadMatchInfo {

    private String competitionId;
    private String competitionName;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    private String dateTimeUtc;
    private int extraTimeScoreA;
    private int extraTimeScoreB;
    private int fullTimeScoreA;
    private int fullTimeScoreB;
    private int gameWeek;
    private String groupId;
    private String groupName;
    private int halfTimeScoreA;
    private int halfTimeScoreB;
    /**
     * The field name is the JSON key; the getter is spelled isUnknownStartTime, but renaming the
     * field would break the mapping.
     */
    private boolean isUnknowStartTime;
    private String matchId;
    private int penaltyScoreA;
    private int penaltyScoreB;
    private String roundId;
    private String roundName;
    private int scoreA;
    private int scoreB;
    private int seasonId;
    private String seasonName;
    private String status;
    private int timestamp;
    private String teamAId;
    private String teamAName;
    private String teamBId;
    private String teamBName;
    private String winner;

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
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

    public int getGameWeek() {
        return gameWeek;
    }

    public String getGroupId() {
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

    public boolean isUnknownStartTime() {
        return isUnknowStartTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getPenaltyScoreA() {
        return penaltyScoreA;
    }

    public int getPenaltyScoreB() {
        return penaltyScoreB;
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

    public int getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getStatus() {
        return status;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getTeamAId() {
        return teamAId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBId() {
        return teamBId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getWinner() {
        return winner;
    }
}
