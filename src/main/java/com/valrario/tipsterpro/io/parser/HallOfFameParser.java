/*
 * Produces the hall-of-fame entries by decoding a {"data": [...]} response into the static nested
 * HallOfFrameData class and returning its list. A missing reader, an empty body or an absent
 * "data" key each yield null.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonHallOfFame;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Hall of fame Parser
 */
public class HallOfFameParser implements ApiParser<List<JsonHallOfFame>> {

    @Override
    public List<JsonHallOfFame> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }
        HallOfFrameData hallOfFrameData = gson.fromJson(reader, HallOfFrameData.class);
        // Guarding here prevents getData from being called on a null holder.
        if (hallOfFrameData == null){
            return null;
        }

        return hallOfFrameData.getData();
    }

    /**
     * Hall of fame data
     */
    @Keep
    public static class HallOfFrameData {

        /**
         * Gson maps the "data" array onto this list; an empty array gives an empty list, not null.
         */
        @SerializedName("data")
        private List<JsonHallOfFame> mData;

        public List<JsonHallOfFame> getData() {
            return mData;
        }
    }
}
