/*
 * Returns the JsonEarning found under the "data" key of an earnings response, by decoding the
 * envelope into the inner JsonEarningData class and reading its single field.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonEarning;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;

/**
 * Simple Api result parser
 */
public class EarningParser implements ApiParser<JsonEarning> {

    @Override
    public JsonEarning parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        JsonEarningData jsonEarningData = gson.fromJson(reader, JsonEarningData.class);
        // Null from Gson, as for a stream with no JSON value, becomes a null result rather than a
        // call on a missing envelope.
        if (jsonEarningData == null){
            return null;
        }

        return jsonEarningData.getData();
    }

    /**
     * Json Earning data
     */
    @Keep
    public class JsonEarningData {

        /**
         * The "data" name ties this field to the JSON key, so renaming mData leaves decoding
         * intact.
         */
        @SerializedName("data")
        private JsonEarning mData;

        public JsonEarning getData() {
            return mData;
        }
    }
}
