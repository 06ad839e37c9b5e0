package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Both methods return the tag string unchanged, so the data value and the error value are the same
 * text.
 */
public class StringParser implements Parser<String, String>  {

    @Override
    public String parse(@NonNull Context pContext, @NonNull String pTag, int pStatusCode, @NonNull Map<String, String> pMap) {
        return pTag;
    }

    @Override
    public String parseError(@NonNull Context pContext, @NonNull String pTag, int pStatusCode, @NonNull Map<String, String> pMap) {
        return pTag;
    }
}
