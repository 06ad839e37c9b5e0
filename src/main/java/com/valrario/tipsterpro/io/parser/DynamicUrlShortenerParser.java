package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Simple Api result parser
 */
public class DynamicUrlShortenerParser implements ApiParser<DynamicUrlShortenerParser.UrlShortenerData> {

    @Override
    public UrlShortenerData parse(@NonNull Context context, @NonNull Gson gson, @Nullable JsonReader reader, @NonNull Type type) {
        if (reader == null) {
            return null;
        }
        // The body is read as-is, with no "data" wrapper around the link fields. A null result from
        // an empty body passes straight through to the caller.
        return gson.fromJson(reader, UrlShortenerData.class);
    }

    @Keep
    public static class UrlShortenerData {
        public String previewLink;
        public String shortLink;

        /**
         * Elements are DynamicLinksUrlShortenerParser.Response.Warning, not the nested Warning
         * declared below.
         */
        public List<DynamicLinksUrlShortenerParser.Response.Warning> warning;

        public static class Warning {
            String warningCode;
            String warningMessage;

            @Override
            public String toString() {
                return "Warning{" +
                        "warningCode='" + warningCode + '\'' +
                        ", warningMessage='" + warningMessage + '\'' +
                        '}';
            }
        }
    }
}
