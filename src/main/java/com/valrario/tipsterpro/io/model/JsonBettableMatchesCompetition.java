/*
 * Serializable competition entry within a date's bettable matches. It holds area, competition and
 * season ids and names, a display order, a table-available flag and the list of the competition's
 * matches. getDisplayName joins the area and competition names for showing.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonBettableMatchesCompetition  implements Serializable {

    @SerializedName("areaId")
    private String mAreaId;
    @SerializedName("areaName")
    private String mAreaName;
    @SerializedName("competitionId")
    private String mCompetitionId;
    @SerializedName("competitionName")
    private String mCompetitionName;
    @SerializedName("displayOrder")
    private int mDesplayOrder;
    @SerializedName("seasonId")
    private String mSeasonId;
    @SerializedName("seasonName")
    private String mSeasonName;
    /**
     * Stays false when the key is absent.
     */
    @SerializedName("isTableAvailable")
    private boolean mIsTableAvailable;
    @SerializedName("matches")
    private ArrayList<JsonBettableMatchesMatch> mMatches;

    public String getAreaId() {
        return mAreaId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public String getCompetitionId() {
        return mCompetitionId;
    }

    public String getCompetitionName() {
        return mCompetitionName;
    }

    public int getDesplayOrder() {
        return mDesplayOrder;
    }

    /**
     * Built on each call as area, then " - ", then competition. An area "North" and competition
     * "Cup A" give "North - Cup A"; a null name appears as "null".
     */
    public String getDisplayName() {
        return mAreaName + " - " + mCompetitionName;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by a caller alter this
     * object. It is null when "matches" is absent.
     */
    public ArrayList<JsonBettableMatchesMatch> getMatches() {
        return mMatches;
    }

    public String getSeasonId() {
        return mSeasonId;
    }

    public String getSeasonName() {
        return mSeasonName;
    }

    public boolean isTableAvailable() {
        return mIsTableAvailable;
    }
}
