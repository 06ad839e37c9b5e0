/*
 * Decodes a user-prediction response into the inner JsonUserPredictionData envelope and returns
 * the JsonUserPrediction held under its "data" key. Null is returned for a missing reader, a body
 * Gson reads as empty, or one lacking "data".
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonUserPrediction;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Simple Api result parser
 */
public class PredictionParser implements ApiParser<JsonUserPrediction> {

    @Override
    public JsonUserPrediction parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        // The envelope is decoded rather than JsonUserPrediction directly, since the prediction
        // fields sit one level down under "data".
        JsonUserPredictionData jsonUserPredictionData = gson.fromJson(reader, JsonUserPredictionData.class);
        if (jsonUserPredictionData == null){
            return null;
        }

        return jsonUserPredictionData.getData();
    }

    /**
     * Json user prediction data
     */
    @Keep
    public class JsonUserPredictionData implements Serializable {

        /**
         * SerializedName binds the JSON key, so the field name data can change freely.
         */
        @SerializedName("data")
        private JsonUserPrediction data;

        public JsonUserPrediction getData() {
            return data;
        }

    }
}
