package com.valrario.tipsterpro.io.parser.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonError;

import java.lang.reflect.Type;

/**
 * Turns an error body into an ErrorModel carrying a ValraRioError and a message.
 */
public class ErrorParser implements ApiParser<ErrorModel> {

    @Override
    public ErrorModel parse(@NonNull Context context, @NonNull Gson gson, @NonNull JsonReader jsonReader, @NonNull Type type) {
        final JsonError jsonError = gson.fromJson(jsonReader, JsonError.class);
        if (jsonError != null) {
            // The error code string is resolved through ValraRioError.valueOf, so it must name
            // one of its values.
            return new ErrorModel(ValraRioError.valueOf(jsonError.errorCode), jsonError.message);
        } else {
            // An empty or null body maps to the shared unknown error.
            return ErrorModel.UNKNOWN_ERROR;
        }
    }
}
