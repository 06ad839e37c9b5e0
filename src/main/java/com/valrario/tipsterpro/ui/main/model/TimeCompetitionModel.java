/*
 * Turns one competition from the bettable-matches JSON into a view model, keeping its area,
 * competition, season and display fields and wrapping its matches as TimeMatchModel objects. The
 * one-argument constructor wraps every JSON match and uses start timestamp 0 with a known start
 * time. The four-argument constructor takes the start time, the unknown-start flag and the match
 * list from the caller, so one JSON competition can yield several models that differ in start time
 * and matches. Both constructors derive the unique id the same way, from start time and
 * competition id.
 */
package com.valrario.tipsterpro.ui.main.model;

import com.valrario.tipsterpro.io.model.JsonBettableMatchesCompetition;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesMatch;

import java.util.ArrayList;

/**
 * Model of {@link JsonBettableMatchesCompetition}
 */

public class TimeCompetitionModel {
    private final String mAreaId;
    private final String mAreaName;
    private final String mCompetitionId;
    private final String mCompetitionName;
    private final String mSeasonId;
    private final String mSeasonName;
    private final String mDisplayName;
    private final int mDisplayOrder;

    private final long mStartTimestamp;
    /**
     * Start timestamp, a dash, then the competition id: timestamp 1500 with competition id "42"
     * gives "1500-42", while the one-argument constructor always gives "0-42".
     */
    private final String mUniqueId;

    private final boolean mIsUnknownStartTime;

    private final ArrayList<TimeMatchModel> mMatches;

    public TimeCompetitionModel(JsonBettableMatchesCompetition comp) {
        mAreaId = comp.getAreaId();
        mAreaName = comp.getAreaName();
        mCompetitionId = comp.getCompetitionId();
        mCompetitionName = comp.getCompetitionName();
        mSeasonId = comp.getSeasonId();
        mSeasonName = comp.getSeasonName();
        mDisplayName = comp.getDisplayName();
        mDisplayOrder = comp.getDesplayOrder();
        mStartTimestamp = 0;
        mIsUnknownStartTime = false;
        mMatches = new ArrayList<>();
        // Every JSON match becomes one TimeMatchModel, in the order the JSON competition returns
        // them.
        for (JsonBettableMatchesMatch match : comp.getMatches()) {
            mMatches.add(new TimeMatchModel(match));
        }
        // Built last because it reads mStartTimestamp and mCompetitionId, which must already be
        // set.
        mUniqueId = mStartTimestamp + "-" + mCompetitionId;
    }

    public TimeCompetitionModel(JsonBettableMatchesCompetition comp, long startTimestamp,
                                boolean isUnknownStartTime, ArrayList<TimeMatchModel> matches) {
        mAreaId = comp.getAreaId();
        mAreaName = comp.getAreaName();
        mCompetitionId = comp.getCompetitionId();
        mCompetitionName = comp.getCompetitionName();
        mSeasonId = comp.getSeasonId();
        mSeasonName = comp.getSeasonName();
        mDisplayName = comp.getDisplayName();
        mDisplayOrder = comp.getDesplayOrder();
        mStartTimestamp = startTimestamp;
        mIsUnknownStartTime = isUnknownStartTime;
        // The caller's list is stored as given, not copied, so later changes the caller makes to
        // that list show through getMatches.
        mMatches = matches;
        mUniqueId = mStartTimestamp + "-" + mCompetitionId;
    }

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

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    /**
     * Returns the held list itself, so a caller that adds or removes items changes this model.
     */
    public ArrayList<TimeMatchModel> getMatches() {
        return mMatches;
    }

    public String getSeasonId() {
        return mSeasonId;
    }

    public String getSeasonName() {
        return mSeasonName;
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public boolean isUnknownStartTime() {
        return mIsUnknownStartTime;
    }
}
