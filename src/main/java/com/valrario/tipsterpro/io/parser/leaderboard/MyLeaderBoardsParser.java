package com.valrario.tipsterpro.io.parser.leaderboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonMyLeaderBoard;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;

/**
 * The response body is the JsonMyLeaderBoard itself, with no "data" envelope.
 */
public class MyLeaderBoardsParser implements ApiParser<JsonMyLeaderBoard> {

    @Override
    public JsonMyLeaderBoard parse(@NonNull Context context, @NonNull Gson gson,
                                   @Nullable JsonReader reader, @NonNull Type type) {
        // A null reader yields null instead of an exception.
        if (reader == null) {
            return null;
        }

        // Returned exactly as Gson built it; null means the body was empty or a JSON null.
        return gson.fromJson(reader, JsonMyLeaderBoard.class);
    }
}
