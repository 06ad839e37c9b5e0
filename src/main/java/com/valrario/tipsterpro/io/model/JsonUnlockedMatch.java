/*
 * Adds the unlocked tips to the inherited match info, so one object carries a match together with
 * the tips revealed for it.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonUnlockedMatch extends JsonMatchInfo {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("tips")
    private List<JsonUnlockedMatchTips> mTipsList;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public List<JsonUnlockedMatchTips> getTipsList() {
        // Null when the JSON has no "tips" key; the getter returns the parsed list itself.
        return mTipsList;
    }
}
