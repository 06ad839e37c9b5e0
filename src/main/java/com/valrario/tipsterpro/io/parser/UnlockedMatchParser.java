/*
 * Reads the unlocked-tips payload that sits under a response's "data" member. Gson fills the
 * JsonUnlockedTipsDataData wrapper from the whole body, and parse returns only the inner object,
 * so callers never see the envelope.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonUnlockedTipsData;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

public class UnlockedMatchParser implements ApiParser<JsonUnlockedTipsData> {

    @Override
    public JsonUnlockedTipsData parse(@NonNull Context context, @NonNull Gson gson,
                                      @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }

        final JsonUnlockedTipsDataData data = gson.fromJson(reader, JsonUnlockedTipsDataData.class);

        // Each early return ends in null, so callers must handle a null result for a missing
        // reader, a JSON null, an empty body or a missing "data" key.
        if (data == null) {
            return null;
        }

        return data.getData();
    }

    @Keep
    public class JsonUnlockedTipsDataData implements Serializable {

        @SerializedName("data")
        private JsonUnlockedTipsData mData;

        public JsonUnlockedTipsData getData() {
            return mData;
        }
    }
}
