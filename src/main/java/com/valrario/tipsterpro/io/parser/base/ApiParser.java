/*
 * Contract for turning a JSON response stream into a typed result, given the Gson instance and the
 * target type.
 */
package com.valrario.tipsterpro.io.parser.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public interface ApiParser<T> {

    T parse(@NonNull Context context, @NonNull Gson gson, @NonNull JsonReader jsonReader, @NonNull Type type) throws ParsingException;

}
