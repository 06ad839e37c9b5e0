/*
 * Reads the following-users response, an object whose "data" key holds an array of users, and
 * returns that array as a List of JsonUser. Gson fills the inner JsonFollowingUsersData holder,
 * and parse then reads its list.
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
import java.util.List;

/**
 * Following users parser
 */
public class FollowParser implements ApiParser<List<JsonUser>> {

    @Override
    public List<JsonUser> parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }
        JsonFollowingUsersData followingUsersData = gson.fromJson(reader, JsonFollowingUsersData.class);
        // Null comes back here and when the "data" array is missing; an empty array decodes to an
        // empty list instead.
        if (followingUsersData == null) {
            return null;
        }

        return followingUsersData.getData();
    }


    @Keep
    public class JsonFollowingUsersData implements Serializable {

        @SerializedName("data")
        private List<JsonUser> mData;

        public List<JsonUser> getData() {
            return mData;
        }
    }
}
