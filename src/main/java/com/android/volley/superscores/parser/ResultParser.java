/*
 * Parser for requests whose body is not needed. Both methods ignore their inputs and return null,
 * so neither the success path nor the error path yields a parsed value.
 */
package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

public class ResultParser implements Parser<Void, Void> {

    @Override
    public Void parse(@NonNull Context pContext, @NonNull String pResponse, int pStatusCode, @NonNull Map<String, String> pHeaders) {
        return null;
    }

    @Override
    public Void parseError(@NonNull Context pContext, @NonNull String pResponse, int pStatusCode, @NonNull Map<String, String> pHeaders) {
        return null;
    }
}
