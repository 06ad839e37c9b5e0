/*
 * Generic fallback parser: it passes the caller's Type to Gson, so parameterized targets such as a
 * List of models bind correctly.
 */
package com.valrario.tipsterpro.io.parser.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class DefaultParser implements ApiParser<Object> {
    @Override
    public Object parse(@NonNull Context context, @NonNull Gson gson, @NonNull JsonReader jsonReader,
                        @NonNull Type type) {
        return gson.fromJson(jsonReader, type);
    }
}
