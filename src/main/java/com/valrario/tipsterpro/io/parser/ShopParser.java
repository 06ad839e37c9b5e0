/*
 * Decodes a shop response directly into a JsonShop through Gson, with no "data" envelope to
 * unwrap, and returns null when no reader is passed.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonShop;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;

/**
 * Simple shop item parser
 */
public class ShopParser implements ApiParser<JsonShop> {

    @Override
    public JsonShop parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        // A stream with no JSON value decodes to null, which passes straight through.
        return gson.fromJson(reader, JsonShop.class);
    }

}
