package com.valrario.tipsterpro.io.parser.match;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonMatchOverview;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Reads a match's overview (facts and head to head) from the "data" key of the response.
 */
public class MatchOverviewParser implements ApiParser<JsonMatchOverview> {

    @Override
    public JsonMatchOverview parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }
        // The overview sits under a top-level "data" key, so the body is read through this wrapper.
        final JsonMatchOverviewData data = gson.fromJson(reader, JsonMatchOverviewData.class);
        // An empty body gives a null wrapper, and the caller then receives null.
        if (data == null) {
            return null;
        }

        return data.getData();
    }

    @Keep
    public class JsonMatchOverviewData implements Serializable {

        @SerializedName("data")
        private JsonMatchOverview mData;

        public JsonMatchOverview getData() {
            return mData;
        }
    }
}
