/*
 * Base for parsers that share one way of decoding errors: subclasses supply parse for successful
 * bodies, while parseError turns an error body into an ErrorModel. The JsonError's errorCode picks
 * the ValraRioError constant, and its message is carried along.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.superscores.parser.Parser;
import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonError;

import java.util.Map;

/**
 * Responsible to parse errors
 */
public abstract class ErrorAwareParser<D> implements Parser<D, ErrorModel> {

    @Override
    public ErrorModel parseError(@NonNull Context context, @NonNull String result, int statusCode, @NonNull Map<String, String> headers) {
        JsonError jsonError = GsonHelper.INSTANCE.fromJson(result, JsonError.class);
        if (jsonError != null){
            // errorCode must match a ValraRioError constant name exactly, since valueOf looks
            // constants up by name.
            return new ErrorModel(ValraRioError.valueOf(jsonError.errorCode), jsonError.message);
        } else {
            // Reached when the body decodes to null, so callers get the shared UNKNOWN_ERROR model
            // in that case.
            return ErrorModel.UNKNOWN_ERROR;
        }
    }
}
