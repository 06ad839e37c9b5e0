/*
 * A request that adds no body and no header logic of its own and relies on the base class for all
 * behaviour. The caller supplies the parser, which decides the D success type and the E error
 * type. The nested Builder holds that parser and passes it, together with the settings the base
 * builder collects, straight into the private constructor.
 */
package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;
import com.android.volley.superscores.parser.Parser;

import java.util.Map;

/**
 * Its only difference from the base class is the private constructor, so all request behaviour
 * comes from the base class.
 */
public class ValraRioSimpleRequest<D, E> extends SuperScoresRequest<D, E> {
    /**
     * Private, so instances come only from the nested Builder.
     */
    private ValraRioSimpleRequest(@NonNull Context context,
                                     int method,
                                     @NonNull String url,
                                     @NonNull Map<String, String> headers,
                                     @NonNull Parser<D, E> parser,
                                     @Nullable Map<String, String> params,
                                     @NonNull Request.Priority priority,
                                     boolean isCacheEnabled,
                                     boolean isStaleCacheEnabled,
                                     @NonNull RetryPolicy retryPolicy,
                                     @NonNull Response<D, E> responseListener) {
        super(context, method, url, headers, parser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
    }

    public static final class Builder<D, E> extends InternalRequestBuilder {
        /**
         * Supplied once at construction and reused, so every request this builder creates shares
         * one parser instance.
         */
        private final Parser<D, E> mParser;

        /*package local*/ Builder(@NonNull AbstractRequestBuilder requestBuilder,
                                  @NonNull Parser<D, E> parser){
            super(requestBuilder);
            mParser = parser;
        }

        /**
         * Raw-typed override that forwards to the typed buildRequest, so a listener with the wrong
         * types would not be caught here.
         */
        @Override
        protected SuperScoresRequest createRequest(@NonNull Context context, int method, @NonNull String url,
                                                   @NonNull Map headers, @NonNull Map params, @NonNull Request.Priority priority,
                                                   boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                   @NonNull RetryPolicy retryPolicy, @NonNull Response listeners) {
            return buildRequest(context, method, url, headers, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, listeners);
        }

        protected ValraRioSimpleRequest<D, E> buildRequest(@NonNull Context context, int method, @NonNull String url,
                           @NonNull Map<String, String> headers, @NonNull Map<String, String> params, @NonNull Request.Priority priority,
                           boolean isCacheEnabled, boolean isStaleCacheEnabled,
                           @NonNull RetryPolicy retryPolicy, @NonNull Response<D, E> responseListener) {
            // The params may be null or empty, and nothing is checked here, unlike the JSON
            // builder.
            return new ValraRioSimpleRequest<D, E>(context, method, url, headers, mParser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        }
    }
}
