/*
 * Turns a leaderboard response into its list of users by reading the body into the JsonLeaderBoard
 * wrapper and returning the array under "data". The wrapper holds an ArrayList, which parse
 * returns through its List return type. The context and type arguments are unused.
 */
package com.valrario.tipsterpro.io.parser.leaderboard;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LeaderBoardsParser implements ApiParser<List<JsonLeaderBoardUser>> {

    @Override
    public List<JsonLeaderBoardUser> parse(@NonNull Context context, @NonNull Gson gson,
                                           @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }

        // Gson returns null for an empty stream or a JSON null. Both reach the caller as null, as
        // does a null reader.
        final JsonLeaderBoard jsonLeaderBoard = gson.fromJson(reader, JsonLeaderBoard.class);
        if (jsonLeaderBoard == null) {
            return null;
        }
        return jsonLeaderBoard.getData();
    }

    @Keep
    public class JsonLeaderBoard implements Serializable {

        @SerializedName("data")
        private ArrayList<JsonLeaderBoardUser> mData;

        public ArrayList<JsonLeaderBoardUser> getData() {
            return mData;
        }
    }
}
