/*
 * Holds two statistics blocks read from the all and custom keys; either may be null, which
 * JsonUser checks before reading the all block.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonUserLeaderBoard implements Serializable {
    @SerializedName("all")      private JsonUserStatistics all;
    @SerializedName("custom")   private JsonUserStatistics custom;

    public JsonUserStatistics getAll() {
        return all;
    }

    public JsonUserStatistics getCustom() {
        return custom;
    }
}
