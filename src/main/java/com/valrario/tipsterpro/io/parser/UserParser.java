/*
 * Pulls the user object out of a response wrapped as {"data": ...}. Gson binds the body to
 * JsonUserData, and parse returns its mData field; context and type go unused.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;

public class UserParser implements ApiParser<JsonUser> {

    @Override
    public JsonUser parse(@NonNull Context context, @NonNull Gson gson,
                          @Nullable JsonReader reader, @NonNull Type type) {

        if (reader == null) {
            return null;
        }

        // Only the "data" member is mapped; Gson skips any other top-level members.
        final JsonUserData jsonUserData = gson.fromJson(reader, JsonUserData.class);

        if (jsonUserData == null) {
            return null;
        }

        // Null when the body had no "data" key.
        return jsonUserData.getData();
    }

    @Keep
    public class JsonUserData {

        @SerializedName("data")
        private JsonUser mData;

        public JsonUser getData() {
            return mData;
        }
    }
}
