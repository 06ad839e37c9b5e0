/*
 * Decodes a features-price response, whose payload sits under "data", into JsonFeaturesPriceData
 * and returns that payload as JsonFeatures. Null results from a missing reader, a body Gson reads
 * as empty, or a body without "data".
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonFeatures;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Simple Features parser
 */
public class FeaturesPriceParser implements ApiParser<JsonFeatures> {

    @Override
    public JsonFeatures parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        // Decoding targets the envelope class, so the "data" wrapper is matched by the
        // SerializedName field rather than by JsonFeatures.
        JsonFeaturesPriceData jsonFeaturesPriceData = gson.fromJson(reader, JsonFeaturesPriceData.class);
        if (jsonFeaturesPriceData == null){
            return null;
        }

        return jsonFeaturesPriceData.getData();
    }

    @Keep
    public class JsonFeaturesPriceData implements Serializable {

        @SerializedName("data")
        private JsonFeatures mData;

        public JsonFeatures getData() {
            return mData;
        }
    }
}
