/*
 * Collects three lists for a top-tips screen: popular matches, top free tips and top pro tips.
 * Free and pro tips share the JsonMatchTips type and differ only by the key they come from.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonTopTips {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("popularMatches")
    private List<JsonPopularMatch> mPopularMatches;

    /**
     * Each list is null, not empty, when its key is missing, and the getters return these lists
     * themselves.
     */
    @SerializedName("topFreeTips")
    private List<JsonMatchTips> mTopFreeTips;

    @SerializedName("topProTips")
    private List<JsonMatchTips> mTopProTips;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public List<JsonPopularMatch> getPopularMatches() {
        return mPopularMatches;
    }

    public List<JsonMatchTips> getTopFreeTips() {
        return mTopFreeTips;
    }

    public List<JsonMatchTips> getTopProTips() {
        return mTopProTips;
    }
}
