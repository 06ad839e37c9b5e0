/*
 * Extracts the list of earning details from a response of the form {"data": {...}}. Gson decodes
 * the envelope into JsonEarningDetailsData, then parse steps through its JsonEarningDetails
 * payload to the list. Null is returned when no reader is given or the body decodes to nothing.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonEarningDetail;
import com.valrario.tipsterpro.io.model.JsonEarningDetails;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Simple Api result parser
 */
public class EarningDetailParser implements ApiParser<List<JsonEarningDetail>> {

    @Override
    public List<JsonEarningDetail> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }
        JsonEarningDetailsData earningDetailsData = gson.fromJson(reader, JsonEarningDetailsData.class);
        if (earningDetailsData == null){
            return null;
        }

        // This chain unwraps two levels, so it relies on the body carrying a "data" object;
        // getDetails then supplies the list itself.
        return earningDetailsData.getData().getDetails();
    }

    /**
     * Json Earning Details data
     */
    @Keep
    public class JsonEarningDetailsData {

        @SerializedName("data")
        private JsonEarningDetails mData;

        public JsonEarningDetails getData() {
            return mData;
        }
    }
}
