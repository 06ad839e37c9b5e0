package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Both methods return the response string unchanged, so the data value and the error value are the
 * same text.
 */
public class StringParser implements Parser<String, String>  {

    @Override
    public String parse(@NonNull Context pContext, @NonNull String pResponse, int pStatusCode, @NonNull Map<String, String> pHeaders) {
        return pResponse;
    }

    @Override
    public String parseError(@NonNull Context pContext, @NonNull String pResponse, int pStatusCode, @NonNull Map<String, String> pHeaders) {
        return pResponse;
    }
}
