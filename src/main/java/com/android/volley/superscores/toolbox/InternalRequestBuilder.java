/*
 * Wraps a shared AbstractRequestBuilder and turns its settings into a concrete SuperScoresRequest.
 * Every setter forwards to the wrapped builder and returns that builder, not this wrapper. build
 * calls prepare, appends url params as query parameters, chooses a retry policy and passes
 * everything to createRequest, which each subclass implements for its own request type.
 * buildRequestFuture creates a future and passes it to build as the response callback.
 */
package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;

import java.util.Map;

abstract class InternalRequestBuilder<R extends SuperScoresRequest<D, E>, D, E> implements RequestBuilderBehavior,  com.android.volley.superscores.toolbox.ValraRioRequestBuilder<R, D, E> {
    /**
     * Holds every request setting; this class keeps none of its own.
     */
    private AbstractRequestBuilder mRequestBuilder;

    /**
     * Internal constructor. Since this is a class that does delegation,
     * all required inputs should be handled by {@link AbstractRequestBuilder}
     *
     * @param pRequestBuilder Wrapped builder.
     */
    InternalRequestBuilder(@NonNull AbstractRequestBuilder pRequestBuilder) {
        mRequestBuilder = pRequestBuilder;
    }

    /**
     * Called only from build, with the final url (query params already appended) and a retry
     * policy that is never null.
     */
    protected abstract R createRequest(@NonNull Context pContext, int pMethod, @NonNull String pUrl, @NonNull Map<String, String> pHeaders, @NonNull Map<String, String> pParams, @NonNull Request.Priority pPriority, boolean pCacheEnabled, boolean pStaleCacheEnabled, @NonNull RetryPolicy pRetryPolicy, @NonNull Response<D, E> pResponse);

    @Override
    public AbstractRequestBuilder addParams(@NonNull String pKey, @NonNull String pValue) {
        mRequestBuilder.addParams(pKey, pValue);
        // Returns the wrapped builder, so a call chained after this one reaches
        // AbstractRequestBuilder and no longer has this wrapper's build method.
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder addParams(@NonNull Map<String, String> pParams) {
        mRequestBuilder.addParams(pParams);
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder addUrlParams(@NonNull String pKey, @NonNull String pValue) {
        mRequestBuilder.addUrlParams(pKey, pValue);
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder addUrlParams(@NonNull Map<String, String> pUrlParams) {
        mRequestBuilder.addUrlParams(pUrlParams);
        return mRequestBuilder;
    }

    @NonNull
    @Override
    public final R build(@NonNull Context pContext, @NonNull Response<D, E> pResponse) {
        // prepare runs first so an override can still change params, url params or other settings
        // before they are read below.
        mRequestBuilder.prepare(pContext);

        Map<String, String> urlParams = mRequestBuilder.getUrlParams();

        Uri.Builder uriBuilder = Uri.parse(mRequestBuilder.getUrl()).buildUpon();

        // Entries with a null key or value are skipped. appendQueryParameter encodes each pair and
        // keeps any query the url already has: a url ending in /p with {a=1} becomes /p?a=1. Pairs
        // are appended in HashMap iteration order.
        if (urlParams != null && urlParams.size() > 0)
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null && value != null) {
                    uriBuilder.appendQueryParameter(key, value);
                }
            }

        String url = (uriBuilder.build()).toString();

        // When no policy was set, each build creates its own ValraRioDefaultRetryPolicy, so retry
        // state is not shared between requests.
        RetryPolicy retryPolicy = mRequestBuilder.getRetryPolicy() == null ? new ValraRioDefaultRetryPolicy() : mRequestBuilder.getRetryPolicy();
        return createRequest(pContext, mRequestBuilder.getMethod(), url, mRequestBuilder.getHeaders(), mRequestBuilder.getParams(), mRequestBuilder.getPriority(), mRequestBuilder.isCacheEnabled(), mRequestBuilder.isStaleCacheEnabled(), retryPolicy, pResponse);
    }

    public final com.android.volley.superscores.toolbox.ValraRioRequestFuture<D, E> buildRequestFuture(@NonNull Context pContext) {
        com.android.volley.superscores.toolbox.ValraRioRequestFuture<D, E> future = com.android.volley.superscores.toolbox.ValraRioRequestFuture.newFuture();
        // The future is created first because it also serves as the Response callback passed to
        // build. setRequest then links the built request back to the future.
        future.setRequest(build(pContext, future));
        return future;
    }

    @Override
    public AbstractRequestBuilder clearParams() {
        mRequestBuilder.clearParams();
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder clearUrlParams() {
        mRequestBuilder.clearUrlParams();
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder setCacheEnabled(boolean pEnabled) {
        mRequestBuilder.setCacheEnabled(pEnabled);
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder setPriority(@NonNull Request.Priority pPriority) {
        mRequestBuilder.setPriority(pPriority);
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder setRetryPolicy(@NonNull RetryPolicy pRetryPolicy) {
        mRequestBuilder.setRetryPolicy(pRetryPolicy);
        return mRequestBuilder;
    }

    @Override
    public AbstractRequestBuilder setStaleCacheEnabled(boolean pEnabled) {
        mRequestBuilder.setStaleCacheEnabled(pEnabled);
        return mRequestBuilder;
    }

}
