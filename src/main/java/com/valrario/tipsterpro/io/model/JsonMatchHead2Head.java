/*
 * Holds a head-to-head report for two teams: the matches with forms and latest results, request
 * params, the date range both as strings and as timestamps, each team's id and name, and a match
 * limit. No field carries SerializedName, so each JSON key must match the field name exactly, and
 * renaming a field silently leaves it null or 0. The two millisecond getters read through the
 * timestamp objects.
 */
package com.valrario.tipsterpro.io.model;

import com.valrario.android.io.model.json.TimestampJsonModel;

public class JsonMatchHead2Head {

    private JsonMatchHead2HeadMatches matches;
    private JsonMatchHead2HeadMatchesParams params;
    private String startDate;
    private TimestampJsonModel startDateTimestamp;
    private String endDate;
    private TimestampJsonModel endDateTimestamp;
    private int teamAId;
    private String teamAName;
    private int teamBId;
    private String teamBName;
    private int maxMatches;

    public String getEndDate() {
        return endDate;
    }

    public TimestampJsonModel getEndDateTimestamp() {
        return endDateTimestamp;
    }

    /**
     * Needs endDateTimestamp to be present; when it is null, this call throws
     * NullPointerException.
     */
    public long getEndDateTimestampMillisecond() {
        return getEndDateTimestamp().getMilliSec();
    }

    public JsonMatchHead2HeadMatches getMatches() {
        return matches;
    }

    public int getMaxMatches() {
        return maxMatches;
    }

    public JsonMatchHead2HeadMatchesParams getParams() {
        return params;
    }

    public String getStartDate() {
        return startDate;
    }

    public TimestampJsonModel getStartDateTimestamp() {
        return startDateTimestamp;
    }

    /**
     * Same rule as the end date: a missing startDateTimestamp throws NullPointerException.
     */
    public long getStartDateTimestampMillisecond() {
        return getStartDateTimestamp().getMilliSec();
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
}
