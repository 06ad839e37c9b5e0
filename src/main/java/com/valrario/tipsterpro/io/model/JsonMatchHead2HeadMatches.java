/*
 * Holds the "forms" and "latestResults" arrays of a head-to-head report; either list is null if
 * its key is absent.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonMatchHead2HeadMatches {

    @SerializedName("forms")
    private List<JsonMatchHead2HeadForm> forms;
    @SerializedName("latestResults")
    private List<JsonMatchHead2HeadMatchInfo> latestResults;

    public List<JsonMatchHead2HeadForm> getForms() {
        return forms;
    }

    public List<JsonMatchHead2HeadMatchInfo> getLatestResults() {
        return latestResults;
    }
}
