/*
 * Unwraps the daily-login response: Gson decodes the body into JsonDailyRewardData, whose "data"
 * field carries the JsonDailyReward that parse returns. A missing reader, an empty decode or an
 * absent "data" key each end in a null result.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonDailyReward;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Parser for DailyLogin api
 */
public class DailyLoginParser implements ApiParser<JsonDailyReward> {

    @Override
    public JsonDailyReward parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }
        JsonDailyRewardData jsonDailyReward = gson.fromJson(reader, JsonDailyRewardData.class);
        // Gson yields null for a stream with no JSON value, so this guard keeps getData from being
        // called on null.
        if (jsonDailyReward == null){
            return null;
        }

        return jsonDailyReward.getData();
    }

    @Keep
    public class JsonDailyRewardData implements Serializable {

        @SerializedName("data")
        private JsonDailyReward data;

        public JsonDailyReward getData() {
            return data;
        }

    }
}
