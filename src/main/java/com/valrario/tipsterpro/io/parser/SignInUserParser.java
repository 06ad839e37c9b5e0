/*
 * Reads a sign-in response by decoding it into JsonSignInUserData and returning the JsonSignInUser
 * from its getData. Null is returned when there is no reader or the body decodes to nothing.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.JsonSignInUserData;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;

/**
 * Simple Api result parser
 */
public class SignInUserParser implements ApiParser<JsonSignInUser> {

    @Override
    public JsonSignInUser parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }

        // The wrapper model is the decode target, so the sign-in user comes from getData rather
        // than from the top level of the body.
        JsonSignInUserData jsonSignInUserData = gson.fromJson(reader, JsonSignInUserData.class);
        if (jsonSignInUserData == null){
            return null;
        }

        return jsonSignInUserData.getData();
    }

}
