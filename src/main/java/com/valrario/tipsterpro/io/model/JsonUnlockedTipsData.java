/*
 * Top-level result of unlocking tips: the matches with their unlocked tips plus a status enum
 * giving the outcome. Callers read the status and the match list, each of which comes back null if
 * its key is missing.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.common.UnlockTipsStatus;

import java.io.Serializable;
import java.util.List;

public class JsonUnlockedTipsData implements Serializable {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("matches")
    private List<JsonUnlockedMatch> mMatches;

    /**
     * Gson maps the status string to an UnlockTipsStatus constant.
     */
    @SerializedName("status")
    private UnlockTipsStatus mStatus;

    // **************************************************************************
    // * GETTER
    // **************************************************************************

    public List<JsonUnlockedMatch> getMatches() {
        return mMatches;
    }

    public UnlockTipsStatus getStatus() {
        return mStatus;
    }
}
