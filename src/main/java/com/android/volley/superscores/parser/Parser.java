/*
 * Contract for turning a raw response string, status code and headers into either a data value of
 * type D or an error value of type E.
 */
package com.android.volley.superscores.parser;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

public interface Parser<D,E> {

    D parse(@NonNull Context pContext, @NonNull String pResponse/*NOT NULL*/, int pStatusCode, @NonNull Map<String, String> pHeaders);

    E parseError(@NonNull Context pContext, @NonNull String pResponse/*NOT NULL*/, int pStatusCode, @NonNull Map<String, String> pHeaders);
}
