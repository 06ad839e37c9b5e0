/*
 * Unwraps a JSON response whose "data" member holds an array of match tips and returns that list.
 * Gson reads the whole body into the JsonTipsListData wrapper, and parse hands back only its data
 * field. The context and type arguments are not used.
 */
package com.valrario.tipsterpro.io.parser;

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

public class TipsListParser implements ApiParser<List<JsonMatchTips>> {

    @Override
    public List<JsonMatchTips> parse(@NonNull Context context, @NonNull Gson gson,
                                     @Nullable JsonReader reader, @NonNull Type type) {
        // A null reader yields null rather than an exception, the same result an empty body gives
        // below.
        if (reader == null) {
            return null;
        }

        final JsonTipsListData data = gson.fromJson(reader, JsonTipsListData.class);

        if (data == null) {
            return null;
        }

        return data.getData();
    }

    @Keep
    public class JsonTipsListData implements Serializable {

        @SerializedName("data")
        private List<JsonMatchTips> data;

        public List<JsonMatchTips> getData() {
            return data;
        }
    }
}
