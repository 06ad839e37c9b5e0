/*
 * Returns the subscribed users from a response whose "data" key holds an array, by decoding into
 * JsonSubscribeUsersData and reading its list. The holder's field is declared as an ArrayList, so
 * Gson builds that concrete type, and parse returns it through its List signature.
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

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Simple subscribed user parser
 */
public class SubscribeUsersParser implements ApiParser<List<JsonUser>> {

    @Override
    public List<JsonUser> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }
        JsonSubscribeUsersData jsonSubscribeUsersData = gson.fromJson(reader, JsonSubscribeUsersData.class);
        if (jsonSubscribeUsersData == null){
            // A missing reader, a body with no JSON value, or a missing "data" key each give null;
            // an empty array gives an empty list.
            return null;
        }

        return jsonSubscribeUsersData.getData();
    }

    @Keep
    public class JsonSubscribeUsersData implements Serializable {

        @SerializedName("data")
        private ArrayList<JsonUser> mData;

        public ArrayList<JsonUser> getData() {
            return mData;
        }
    }
}
