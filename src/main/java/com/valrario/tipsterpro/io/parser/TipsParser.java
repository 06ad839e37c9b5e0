/*
 * Extracts the top-tips object nested under a response's "data" member. The body is read into the
 * JsonTopTipsData wrapper, and parse returns its single field, ignoring the context and type
 * arguments.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonTopTips;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

public class TipsParser implements ApiParser<JsonTopTips> {

    @Override
    public JsonTopTips parse(@NonNull Context context, @NonNull Gson gson,
                             @Nullable JsonReader reader, @NonNull Type type) {

        if (reader == null) {
            return null;
        }

        final JsonTopTipsData data = gson.fromJson(reader, JsonTopTipsData.class);

        // Gson returns null for a JSON null or an empty stream. A body without "data" instead
        // gives a wrapper whose getData is null.
        if (data == null) {
            return null;
        }

        return data.getData();
    }

    @Keep
    public class JsonTopTipsData implements Serializable {

        @SerializedName("data")
        private JsonTopTips data;

        public JsonTopTips getData() {
            return data;
        }
    }
}
