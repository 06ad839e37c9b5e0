/*
 * A request whose success and error types are both Void, so its listener receives no typed payload
 * and learns the outcome from which callback fires. It adds nothing to the base request except a
 * fixed ResultParser. The nested Builder takes no parser from the caller and creates a new
 * ResultParser each time it builds a request.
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
import com.android.volley.superscores.parser.ResultParser;

import java.util.Map;

public class ValraRioResultRequest extends SuperScoresRequest<Void, Void> {
    /**
     * Private, so instances come only from the nested Builder, which always supplies the parser.
     */
    private ValraRioResultRequest(@NonNull Context context,
                                     int method,
                                     @NonNull String url,
                                     @NonNull Map<String, String> headers,
                                     @NonNull Parser<Void, Void> parser,
                                     @Nullable Map<String, String> params,
                                     @NonNull Request.Priority priority,
                                     boolean isCacheEnabled,
                                     boolean isStaleCacheEnabled,
                                     @NonNull RetryPolicy retryPolicy,
                                     @NonNull Response<Void, Void> responseListener) {
        super(context, method, url, headers, parser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
    }

    /**
     * Unlike the generic builders, this one has no parser field and no type parameters, because
     * both result types are fixed to Void.
     */
    public static final class Builder extends InternalRequestBuilder {
        /*package local*/ Builder(@NonNull AbstractRequestBuilder requestBuilder){
            super(requestBuilder);
        }

        /**
         * Raw-typed override that forwards to the typed buildRequest, where the listener is
         * assumed to be a Response<Void, Void> without a check.
         */
        @Override
        protected SuperScoresRequest createRequest(@NonNull Context context, int method, @NonNull String url,
                                                   @NonNull Map headers, @NonNull Map params, @NonNull Request.Priority priority,
                                                   boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                   @NonNull RetryPolicy retryPolicy, @NonNull Response listeners) {
            return buildRequest(context, method, url, headers, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, listeners);
        }

        protected ValraRioResultRequest buildRequest(@NonNull Context context, int method, @NonNull String url,
                                                        @NonNull Map<String, String> headers, @NonNull Map<String, String> params, @NonNull Request.Priority priority,
                                                        boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                        @NonNull RetryPolicy retryPolicy, @NonNull Response<Void, Void> responseListener) {
            // A new ResultParser is made on every build, so two requests from this builder never
            // share a parser instance.
            return new ValraRioResultRequest(context, method, url, headers, new ResultParser(), params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        }
    }
}
