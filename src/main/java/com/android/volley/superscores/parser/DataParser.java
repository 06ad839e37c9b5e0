/*
 * Base for parsers that produce only a data value: its error side ignores every input and returns
 * null.
 */
package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

public abstract class DataParser<D> implements Parser<D, Void> {

    @Override
    public Void parseError(@NonNull Context pContext, @NonNull String pResponse, int pStatusCode, @NonNull Map<String, String> pHeaders) {
        return null;
    }
}
