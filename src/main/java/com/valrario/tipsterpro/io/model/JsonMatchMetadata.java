/*
 * Wraps one match with its competition context: area, competition and season ids and names, a
 * display order, and flags for which detail sections exist for the match. Gson fills the fields
 * from their @SerializedName keys, and the getters only read them back. The nested match is a full
 * JsonMatchInfo, which is also Serializable, so Java serialization of the whole object can
 * succeed.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonMatchMetadata implements Serializable {

    @SerializedName("areaId")
    private String areaId;

    @SerializedName("areaName")
    private String areaName;

    @SerializedName("competitionId")
    private String competitionId;

    @SerializedName("competitionName")
    private String competitionName;

    @SerializedName("seasonId")
    private String seasonId;

    @SerializedName("seasonName")
    private String seasonName;

    /**
     * Stays 0 when the key is absent; nothing in this class sorts by it.
     */
    @SerializedName("displayOrder")
    private int displayOrder;

    /**
     * Each availability flag stays false when its key is missing, so a payload that omits one
     * reads as that section being unavailable.
     */
    @SerializedName("isCommentaryAvailable")
    private boolean isCommentaryAvailable;

    @SerializedName("isMediaAvailable")
    private boolean isMediaAvailable;

    @SerializedName("isBettingStatisticsAvailable")
    private boolean isBettingStatisticsAvailable;

    @SerializedName("isLineupsAvailable")
    private boolean isLineupsAvailable;

    @SerializedName("isStatisticsAvailable")
    private boolean isStatisticsAvailable;

    @SerializedName("isTableAvailable")
    private boolean isTableAvailable;

    @SerializedName("isHead2HeadAvailable")
    private boolean isHead2HeadAvailable;

    /**
     * The key is the plural "matches", but the field holds one JsonMatchInfo. Gson binds it only
     * when that value is a JSON object; an array there makes parsing fail.
     */
    @SerializedName("matches")
    private JsonMatchInfo match;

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

    public int getDisplayOrder() {
        return displayOrder;
    }

    public JsonMatchInfo getMatch() {
        return match;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public boolean isBettingStatisticsAvailable() {
        return isBettingStatisticsAvailable;
    }

    public boolean isCommentaryAvailable() {
        return isCommentaryAvailable;
    }

    public boolean isHead2HeadAvailable() {
        return isHead2HeadAvailable;
    }

    public boolean isLineupsAvailable() {
        return isLineupsAvailable;
    }

    public boolean isMediaAvailable() {
        return isMediaAvailable;
    }

    public boolean isStatisticsAvailable() {
        return isStatisticsAvailable;
    }

    public boolean isTableAvailable() {
        return isTableAvailable;
    }
}
