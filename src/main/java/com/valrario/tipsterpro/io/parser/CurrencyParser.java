/*
 * Reads a response shaped as an object whose "data" field holds the currency. Gson decodes the
 * whole envelope into the inner JsonCurrencyData holder, and parse hands back only its payload.
 * Null comes back when there is no reader, when the body decodes to nothing, or when "data" is
 * absent.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.model.JsonCurrency;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Simple Currency parser
 */
public class CurrencyParser implements ApiParser<JsonCurrency> {

    @Override
    public JsonCurrency parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null){
            return null;
        }
        // The envelope class, not JsonCurrency itself, is the decode target, because the payload
        // sits one level down under "data".
        JsonCurrencyData jsonCurrency = gson.fromJson(reader, JsonCurrencyData.class);
        if (jsonCurrency == null){
            return null;
        }

        return jsonCurrency.getData();
    }

    @Keep
    public class JsonCurrencyData implements Serializable {

        @SerializedName("data")
        private JsonCurrency mData;

        public JsonCurrency getData() {
            return mData;
        }
    }
}
