/*
 * Parser that never reads the stream and always returns null; Parser uses it as the default error
 * parser.
 */
package com.valrario.tipsterpro.io.parser.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class VoidParser implements ApiParser<Void> {

    @Override
    public Void parse(@NonNull Context context, @NonNull Gson gson, @NonNull JsonReader jsonReader, @NonNull Type type) {
        return null;
    }
}
