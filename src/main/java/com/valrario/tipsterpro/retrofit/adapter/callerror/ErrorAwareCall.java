/*
 * Mirrors Retrofit's Call but yields ApiResponse values that hold a success body or a parsed
 * error; execute may also throw ParsingException.
 */
package com.valrario.tipsterpro.retrofit.adapter.callerror;

import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.parser.base.ParsingException;

import java.io.IOException;

import okhttp3.Request;

public interface ErrorAwareCall<D, E> {
    Request request();

    void enqueue(Callback<D, E> callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    ErrorAwareCall<D, E> clone();

    ApiResponse<D, E> execute() throws ParsingException, IOException;
}
