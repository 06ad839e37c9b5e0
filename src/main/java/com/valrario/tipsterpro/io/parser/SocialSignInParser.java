/*
 * Parses social sign-in responses from raw strings through the shared GsonHelper. A success body
 * becomes JsonSignInUserData and its JsonSignInUser is returned, while an error body is decoded
 * straight into a JsonError. Unlike ErrorAwareParser, the error type here is JsonError itself.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.superscores.parser.Parser;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.io.model.JsonError;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.JsonSignInUserData;

import java.util.Map;

/**
 * Simple Api result parser
 */
public class SocialSignInParser implements Parser<JsonSignInUser, JsonError> {

    @Override
    public JsonSignInUser parse(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map<String, String> headers) {
        JsonSignInUserData jsonSignInUserData = GsonHelper.INSTANCE.fromJson(response, JsonSignInUserData.class);
        // Null from the helper ends parsing early, so getData is never called on a missing
        // wrapper.
        if (jsonSignInUserData == null) {
            return null;
        }
        return jsonSignInUserData.getData();
    }

    @Override
    public JsonError parseError(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map<String, String> headers) {
        return GsonHelper.INSTANCE.fromJson(response, JsonError.class);
    }
}
