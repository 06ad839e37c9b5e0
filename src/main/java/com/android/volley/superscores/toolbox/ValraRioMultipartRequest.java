/*
 * Sends a multipart body taken from an Apache HttpEntity, supplied to the Builder when it is
 * constructed and passed unchanged to the request. Each getBody call writes the whole entity into
 * an in-memory buffer and returns those bytes. getBodyContentType reports the entity's own
 * Content-Type value. getHeaders supplies a plain multipart Content-Type only when the base
 * headers are null or empty.
 */
package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;
import com.android.volley.superscores.parser.Parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

public class ValraRioMultipartRequest<D, E> extends SuperScoresRequest<D, E> {
    private final HttpEntity mHttpEntity;

    /**
     * Private, so instances come only from the nested Builder.
     */
    private ValraRioMultipartRequest(@NonNull Context context,
                                          int method,
                                          @NonNull String url,
                                          @NonNull Map<String, String> headers,
                                          @NonNull HttpEntity httpEntity,
                                          @NonNull Parser<D, E> parser,
                                          @Nullable Map<String, String> params,
                                          @NonNull Request.Priority priority,
                                          boolean isCacheEnabled,
                                          boolean isStaleCacheEnabled,
                                          @NonNull RetryPolicy retryPolicy,
                                          @NonNull Response<D, E> responseListener) {
        super(context, method, url, headers, parser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        mHttpEntity = httpEntity;
    }

    @Override
    public byte[] getBody() {
        // The entire entity is buffered in memory before it is returned, so the body's size is
        // limited by the heap.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            mHttpEntity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            // The IOException is turned into an unchecked exception, so a failed write stops the
            // request instead of sending partial bytes.
            throw new IllegalStateException("Unable to write multipart entity", e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Taken from the entity, so any boundary parameter in that header matches the bytes that
        // getBody writes.
        return mHttpEntity.getContentType().getValue();
    }

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // If the base class returns any headers, they are returned unchanged and no Content-Type
        // is added.
        Map<String, String> headers = super.getHeaders();

        if (headers == null || headers.size() == 0) {
            // A new map is used for the fallback because the base may have returned null.
            headers = new HashMap<>();
            headers.put("Content-Type", "multipart/form-data");
        }

        return headers;
    }

    /**
     * The entity and parser are fixed at construction and have no setters, so every request built
     * here shares the same entity instance.
     */
    public static final class Builder<D, E> extends InternalRequestBuilder {
        private final HttpEntity mHttpEntity;
        private final Parser<D, E> mParser;

        /*package local*/ Builder(@NonNull AbstractRequestBuilder requestBuilder,
                                  @NonNull HttpEntity httpEntity,
                                  @NonNull Parser<D, E> parser){
            super(requestBuilder);
            mHttpEntity = httpEntity;
            mParser = parser;
        }

        /**
         * Raw-typed override that forwards to the typed buildRequest, so the generic types are
         * checked there, unchecked.
         */
        @Override
        protected SuperScoresRequest createRequest(@NonNull Context context, int method, @NonNull String url,
                                                   @NonNull Map headers, @NonNull Map params, @NonNull Request.Priority priority,
                                                   boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                   @NonNull RetryPolicy retryPolicy, @NonNull Response listeners) {
            return buildRequest(context, method, url, headers, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, listeners);
        }

        protected ValraRioMultipartRequest<D, E> buildRequest(@NonNull Context context, int method, @NonNull String url,
                                                                   @NonNull Map<String, String> headers, @NonNull Map<String, String> params, @NonNull Request.Priority priority,
                                                                   boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                                   @NonNull RetryPolicy retryPolicy, @NonNull Response<D, E> responseListener) {
            return new ValraRioMultipartRequest<D, E>(context, method, url, headers, mHttpEntity, mParser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        }
    }
}
