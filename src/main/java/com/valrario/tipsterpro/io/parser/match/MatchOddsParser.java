package com.valrario.tipsterpro.io.parser.match;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Reads a match's odds and bet info from the "data" key of the response.
 */
public class MatchOddsParser implements ApiParser<JsonMatchOdds> {

    @Override
    public JsonMatchOdds parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }
        // The odds sits under a top-level "data" key, so the body is read through this wrapper.
        final JsonMatchOddsData data = gson.fromJson(reader, JsonMatchOddsData.class);
        // An empty body gives a null wrapper, and the caller then receives null.
        if (data == null) {
            return null;
        }

        return data.getData();
    }

    @Keep
    public class JsonMatchOddsData implements Serializable {

        @SerializedName("data")
        private JsonMatchOdds mData;

        public JsonMatchOdds getData() {
            return mData;
        }
    }
}
