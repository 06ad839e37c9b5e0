/*
 * Unwraps a prize-metadata response: the body is decoded into JsonPrizeMetaDataData, and the
 * JsonPrizeMetaData under its "data" key is returned. Each step can stop with null: no reader, a
 * body with no JSON value, or no "data" key.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonPrizeMetaData;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Simple Prize MetaData parser
 */
public class PrizeMetadataParser implements ApiParser<JsonPrizeMetaData> {

    @Override
    public JsonPrizeMetaData parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        JsonPrizeMetaDataData jsonPrizeMetaData = gson.fromJson(reader, JsonPrizeMetaDataData.class);
        // Gson returns null for a stream holding no JSON value, so this check keeps getData off a
        // null holder.
        if (jsonPrizeMetaData == null){
            return null;
        }

        return jsonPrizeMetaData.getData();
    }

    @Keep
    public class JsonPrizeMetaDataData implements Serializable {

        @SerializedName("data")
        private JsonPrizeMetaData mData;

        public JsonPrizeMetaData getData() {
            return mData;
        }
    }
}
