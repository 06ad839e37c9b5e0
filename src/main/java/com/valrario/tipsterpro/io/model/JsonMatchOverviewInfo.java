/*
 * Holds the header details of a match overview (teams, group, round, season, competition, area and
 * kickoff time) and formats the kickoff for display. The fields carry no @SerializedName, so under
 * Gson's default naming each JSON key must equal its field name exactly. getKickOffDate is the
 * only method with logic, and it needs an Android Context for both the string resource and the
 * date format.
 */
package com.valrario.tipsterpro.io.model;

import android.content.Context;

import com.valrario.android.common.utils.DateTimeUtils;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.R;

public class JsonMatchOverviewInfo {

    private String matchId;

    private String teamAId;

    private String teamBId;

    private String groupId;

    private String groupName;

    private String roundId;

    private String roundName;

    private String seasonId;

    private String seasonName;

    /**
     * An int here, unlike the String in JsonMatchInfo; a missing key reads as 0.
     */
    private int gameWeek;

    private String areaId;

    private String areaName;

    private String competitionId;

    private String competitionName;

    /**
     * Season start and end dates stay raw strings; nothing in this class parses them.
     */
    private String seasonStartDate;

    private String seasonEndDate;

    private boolean isUnknownStartTime;

    private TimestampJsonModel timestamp;

    private String teamAName;

    private String teamBName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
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

    /**
     * Returns the localized "unknown" string when timestamp is null or isUnknownStartTime is true.
     * Otherwise it formats the timestamp's milliseconds with the context's date-time format. For
     * example, an overview that has a timestamp but also has isUnknownStartTime set still yields
     * the "unknown" text.
     */
    public String getKickOffDate(Context context) {
        String naString = context.getString(R.string.unknown);

        if (timestamp != null && !isUnknownStartTime) {
            java.text.DateFormat format = DateTimeUtils.getDateTimeFormat(context);
            return DateTimeUtils.convertTimestampToString(timestamp.getMilliSec(), format);
        } else {
            return naString;
        }
    }

    public String getMatchId() {
        return matchId;
    }

    public String getRoundId() {
        return roundId;
    }

    public String getRoundName() {
        return roundName;
    }

    public String getSeasonEndDate() {
        return seasonEndDate;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getSeasonStartDate() {
        return seasonStartDate;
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

    public TimestampJsonModel getTimestamp() {
        return timestamp;
    }

    public boolean isUnknownStartTime() {
        return isUnknownStartTime;
    }
}
