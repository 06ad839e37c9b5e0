/*
 * Base for parsers that produce only an error value: its data side ignores every input and returns
 * null.
 */
package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

public abstract class ErrorParser<E> implements Parser<Void, E> {

    @Override
    public Void parse(@NonNull Context pContext, @NonNull String pResponse, int pStatusCode, @NonNull Map<String, String> pHeaders) {
        return null;
    }
}
