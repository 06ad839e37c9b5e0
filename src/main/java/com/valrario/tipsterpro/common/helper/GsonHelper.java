/*
 * Provides one shared Gson instance whose int, long, float and double handling, boxed and
 * primitive, goes through lenient number adapters, and whose TimestampJsonModel handling converts
 * between JSON seconds and in-memory milliseconds. The four adapters are fields, initialized
 * before the constructor body runs, so initGson can register them when the enum constant is
 * created. fromJson and toJson wrap the shared Gson and turn empty input or any failure into null
 * after printing the stack trace, so callers get null both for "nothing given" and for "could not
 * be parsed".
 */
package com.valrario.tipsterpro.common.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valrario.android.io.model.json.TimestampJsonModel;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

public enum GsonHelper {
    INSTANCE;

    /**
     * Reads a JSON null or an empty string as -1 rather than failing, and reads numbers given
     * either as JSON numbers or as quoted strings, since nextString accepts both; for example "42"
     * and 42 both give 42, while "4.5" raises JsonSyntaxException because Integer.parseInt rejects
     * it.
     */
    private TypeAdapter<Number> mIntTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return -1;
            }
            try {
                String result = in.nextString();
                if ("".equals(result) || result.length() == 0)
                    return -1;
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };
    /**
     * Same rules as the int adapter, with -1L for null or empty and Long.parseLong doing the
     * conversion.
     */
    private TypeAdapter<Number> mLongTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return -1L;
            }
            try {
                String result = in.nextString();
                if ("".equals(result) || result.length() == 0)
                    return -1L;
                return Long.parseLong(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };
    /**
     * Same rules with -1f and Float.parseFloat, so "2.5" gives 2.5f and "abc" becomes a
     * JsonSyntaxException.
     */
    private TypeAdapter<Number> mFloatTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return -1f;
            }
            try {
                String result = in.nextString();
                if ("".equals(result) || result.length() == 0)
                    return -1f;
                return Float.parseFloat(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };
    /**
     * Same rules with -1d and Double.parseDouble.
     */
    private TypeAdapter<Number> mDoubleTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return -1d;
            }
            try {
                String result = in.nextString();
                if ("".equals(result) || result.length() == 0)
                    return -1d;
                return Double.parseDouble(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };
    private Gson mGson;

    GsonHelper() {
        mGson = initGson();
    }

    private Gson initGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Primitive and boxed types are registered separately because Gson looks adapters up by
        // exact type; each pair shares one adapter instance.
        gsonBuilder.registerTypeAdapter(int.class, mIntTypeAdapter);
        gsonBuilder.registerTypeAdapter(long.class, mLongTypeAdapter);
        gsonBuilder.registerTypeAdapter(float.class, mFloatTypeAdapter);
        gsonBuilder.registerTypeAdapter(double.class, mDoubleTypeAdapter);
        gsonBuilder.registerTypeAdapter(Integer.class, mIntTypeAdapter);
        gsonBuilder.registerTypeAdapter(Long.class, mLongTypeAdapter);
        gsonBuilder.registerTypeAdapter(Float.class, mFloatTypeAdapter);
        gsonBuilder.registerTypeAdapter(Double.class, mDoubleTypeAdapter);
        gsonBuilder.registerTypeAdapter(TimestampJsonModel.class, new TimestampConverter());

        return gsonBuilder.create();
    }

    /**
     * Returns null for null or empty json and for any exception or IncompatibleClassChangeError
     * raised while parsing; the error is only printed, never rethrown.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            return mGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (IncompatibleClassChangeError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as the Class overload, for generic types passed as a Type.
     */
    public <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            return mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (IncompatibleClassChangeError e) {
            e.printStackTrace();
        }
        return null;
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * Returns null instead of throwing when serialization fails.
     */
    public String toJson(Object src, Type type) {
        try {
            return mGson.toJson(src, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps JSON seconds to TimestampJsonModel milliseconds and back, with -1 or JSON null on the
     * wire and Long.MIN_VALUE in memory both standing for "no time".
     */
    private static class TimestampConverter implements JsonDeserializer<TimestampJsonModel>,
            JsonSerializer<TimestampJsonModel> {

        @Override
        public TimestampJsonModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null || json.isJsonNull()) {
                return new TimestampJsonModel(Long.MIN_VALUE);
            }

            // For example 1500 becomes 1,500,000 ms and -1 becomes Long.MIN_VALUE; an element that
            // is not a primitive throws from getAsJsonPrimitive.
            Long seconds = json.getAsJsonPrimitive().getAsLong();
            return new TimestampJsonModel(seconds != -1 ? seconds * 1000 : Long.MIN_VALUE);
        }

        @Override
        public JsonElement serialize(TimestampJsonModel src, Type typeOfSrc, JsonSerializationContext context) {
            // Integer division truncates, so 1,500,999 ms is written as 1500; null or
            // Long.MIN_VALUE is written as -1, which deserialize turns back into Long.MIN_VALUE.
            if (src == null || src.getMilliSec() == Long.MIN_VALUE) {
                return new JsonPrimitive(-1);
            } else {
                return new JsonPrimitive(src.getMilliSec() / 1000);
            }
        }
    }
}
