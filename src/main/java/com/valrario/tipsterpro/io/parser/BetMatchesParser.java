/*
 * Decodes an API response body straight into a JsonBettableMatchesDate through Gson, with no
 * "data" envelope to unwrap, and yields null when no reader is supplied.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonBettableMatchesDate;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;

/**
 * Simple Api result parser
 */
public class BetMatchesParser implements ApiParser<JsonBettableMatchesDate> {

    @Override
    public JsonBettableMatchesDate parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        // A missing reader means there is no body to read, so null is returned before Gson is
        // touched.
        if (reader == null){
            return null;
        }
        return gson.fromJson(reader, JsonBettableMatchesDate.class);
    }
}
