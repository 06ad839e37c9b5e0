/*
 * A request whose success and error results are both Strings, parsed by a new StringParser that is
 * created each time a request is built. It adds no body or header handling of its own. The nested
 * Builder takes no parser from the caller and has no type parameters, and it passes the settings
 * from the base builder straight into the private constructor.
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
import com.android.volley.superscores.parser.StringParser;

import java.util.Map;

/**
 * Fixing both type arguments to String lets callers use this class without supplying generic
 * types.
 */
public class ValraRioStringRequest extends SuperScoresRequest<String, String> {
    /**
     * Private, so the only way to create one is through the nested Builder.
     */
    private ValraRioStringRequest(@NonNull Context context,
                                     int method,
                                     @NonNull String url,
                                     @NonNull Map<String, String> headers,
                                     @NonNull Parser<String, String> parser,
                                     @Nullable Map<String, String> params,
                                     @NonNull Request.Priority priority,
                                     boolean isCacheEnabled,
                                     boolean isStaleCacheEnabled,
                                     @NonNull RetryPolicy retryPolicy,
                                     @NonNull Response<String, String> responseListener) {
        super(context, method, url, headers, parser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
    }

    /**
     * No parser is accepted here; the parser is always a StringParser.
     */
    public static final class Builder extends InternalRequestBuilder {
        /*package local*/ Builder(@NonNull AbstractRequestBuilder requestBuilder){
            super(requestBuilder);
        }

        /**
         * Raw-typed override that forwards to the typed buildRequest, where the listener is
         * treated as a Response<String, String> without a check.
         */
        @Override
        protected SuperScoresRequest createRequest(@NonNull Context context, int method, @NonNull String url,
                                                            @NonNull Map headers, @NonNull Map params, @NonNull Request.Priority priority,
                                                            boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                            @NonNull RetryPolicy retryPolicy, @NonNull Response listeners) {
            return buildRequest(context, method, url, headers, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, listeners);
        }

        protected ValraRioStringRequest buildRequest(@NonNull Context context, int method, @NonNull String url,
                                                        @NonNull Map<String, String> headers, @NonNull Map<String, String> params, @NonNull Request.Priority priority,
                                                        boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                        @NonNull RetryPolicy retryPolicy, @NonNull Response<String, String> responseListener) {
            // A fresh StringParser is made on every build, so two requests never share a parser
            // instance.
            return new ValraRioStringRequest(context, method, url, headers, new StringParser(), params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        }
    }
}
