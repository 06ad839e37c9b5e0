/*
 * Converts a Retrofit response body by handing the chosen ApiParser a Gson JsonReader over the
 * body's character stream, together with the context, the Gson instance and the target type.
 */
package com.valrario.tipsterpro.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class ValraRioGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @NonNull
    private final Gson mGson;
    @NonNull
    private final Context mContext;
    @NonNull
    private final ApiParser<T> mParser;
    @NonNull
    private final Type mType;

    ValraRioGsonResponseBodyConverter(@NonNull Context context, @NonNull Gson gson, @NonNull ApiParser<T> parser, @NonNull Type type) {
        mContext = context;
        mGson = gson;
        mParser = parser;
        mType = type;
    }

    /**
     * Any exception thrown by the parser is wrapped in an IOException, which Retrofit reports as a
     * call failure. The body is closed in every case, including on failure.
     */
    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        JsonReader jsonReader = mGson.newJsonReader(value.charStream());
        try {
            return mParser.parse(mContext, mGson, jsonReader, mType);
        } catch (Throwable t) {
            throw new IOException("Parsing error", t);
        } finally {
            value.close();
        }
    }

}
