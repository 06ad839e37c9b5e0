/*
 * Holds the home-page widget settings parsed from JSON by Gson: a cap on how many widgets may be
 * placed and the list of widgets the user has set, both read-only once parsed.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonProfileWidgets implements Serializable {
    /*
    * the maximum of widget user can set inside home page
    */
    @SerializedName("maxProfileWidgetSize")
    private int mMaxProfileWidgetSize;

    /**
     * The list is null when the JSON has no profileWidgets key, so check it before iterating; the
     * getter returns this list itself.
     */
    @SerializedName("profileWidgets")
    private ArrayList<JsonUserProfileWidget> mProfileWidgets;
    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public int getMaxProfileWidgetSize() {
        return mMaxProfileWidgetSize;
    }

    public ArrayList<JsonUserProfileWidget> getProfileWidgets() {
        return mProfileWidgets;
    }
}
