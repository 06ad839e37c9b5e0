/*
 * Top-level overview payload. Gson binds "matchInfo" into JsonMatchOverviewInfo and "head2head"
 * into the previous meetings, which getMatches returns.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonMatchOverview {

    @SerializedName("head2head")
    private JsonMatchHead2HeadMatches head2head;

    @SerializedName("matchInfo")
    private JsonMatchOverviewInfo matchInfo;

    public JsonMatchOverviewInfo getMatchInfo() {

        return matchInfo;
    }

    public JsonMatchHead2HeadMatches getMatches() {
        return head2head;
    }
}
