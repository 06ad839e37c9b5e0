package com.valrario.tipsterpro.io.parser.match;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the tips placed on one match, listed under the "data" key of the response.
 */
public class MatchTipsParser implements ApiParser<List<JsonMatchTips>> {

    @Override
    public List<JsonMatchTips> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }
        // The tip list sits under a top-level "data" key, so the body is read through this wrapper.
        final JsonMatchTipsData data = gson.fromJson(reader, JsonMatchTipsData.class);
        // An empty body gives a null wrapper, and the caller then receives null.
        if (data == null) {
            return null;
        }

        return data.getData();
    }

    @Keep
    public class JsonMatchTipsData implements Serializable {

        @SerializedName("data")
        private List<JsonMatchTips> mData;

        public List<JsonMatchTips> getData() {
            return mData;
        }
    }
}
