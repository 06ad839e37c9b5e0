/*
 * Turns a link-shortening response string into a Response holding the preview link, short link and
 * any warnings, using the shared Gson from GsonHelper. Each warning found is written to the
 * deep-link error log before the response is returned, so callers still get the links when
 * warnings are present. Error bodies are only logged, and parseError returns null to match its
 * Void error type.
 */
package com.valrario.tipsterpro.io.parser;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.android.volley.superscores.parser.Parser;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.common.util.ValraRioLog;

import java.util.List;
import java.util.Map;

/**
 * Simple Api result parser
 */
public class DynamicLinksUrlShortenerParser implements Parser<DynamicLinksUrlShortenerParser.Response, Void> {
    @Override
    public Response parse(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map<String, String> headers) {
        Response urlShortener = GsonHelper.INSTANCE.getGson().fromJson(response, Response.class);
        if (urlShortener == null) {
            return null;
        }
        // The null check covers bodies that carry no "warning" list, and size() > 0 skips an empty
        // one; each entry is logged through its toString, which prints both the code and the
        // message.
        if (urlShortener.warning != null && urlShortener.warning.size() > 0) {
            for (Response.Warning warning : urlShortener.warning) {
                ValraRioLog.error(ValraRioLog.LogTag.DEEP_LINK, warning.toString());
            }
        }
        return urlShortener;
    }

    @Override
    public Void parseError(@NonNull Context context, @NonNull String response, int statusCode, @NonNull Map<String, String> headers) {
        ValraRioLog.error(ValraRioLog.LogTag.DEEP_LINK, response);
        return null;
    }

    @Keep
    public static class Response {
        public String previewLink;
        public String shortLink;

        public List<Warning> warning;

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
