package com.android.volley.superscores;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.superscores.parser.Parser;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * Base of the ValraRio requests. The answer body is decoded as text and read by the parser: a
 * success through parse, an error answer through parseError. When the network fails and stale
 * cache is enabled, an expired cached copy of the answer is delivered as a success instead.
 */
public abstract class SuperScoresRequest<D, E> extends Request<NetworkResponseWrapper<D>> {
    @NonNull
    private final Context mContext;
    @NonNull
    private final Map<String, String> mHeaders;
    @NonNull
    private final Parser<D, E> mParser;
    @Nullable
    private final Map<String, String> mParams;
    @NonNull
    private final Priority mPriority;
    private final boolean mIsStaleCacheEnabled;
    @NonNull
    private final Response<D, E> mResponse;

    protected SuperScoresRequest(@NonNull Context context, int method, @NonNull String url, @NonNull Map<String, String> headers,
                                 @NonNull Parser<D, E> parser, @Nullable Map<String, String> params, @NonNull Priority priority,
                                 boolean isCacheEnabled, boolean isStaleCacheEnabled, @NonNull RetryPolicy retryPolicy,
                                 @NonNull Response<D, E> response) {
        super(method, url, null);
        // The application context keeps a queued request from holding on to an activity.
        mContext = context.getApplicationContext();
        mHeaders = headers;
        mParser = parser;
        mParams = params;
        mPriority = priority;
        mIsStaleCacheEnabled = isStaleCacheEnabled;
        mResponse = response;
        setShouldCache(isCacheEnabled);
        setRetryPolicy(retryPolicy);
    }

    @NonNull
    private static String decode(@NonNull byte[] data, @Nullable Map<String, String> headers) {
        try {
            return new String(data, HttpHeaderParser.parseCharset(headers == null ? Collections.<String, String>emptyMap() : headers));
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }

    /**
     * An error with an answer is parsed with parseError and keeps its status; one without (no
     * connection, timeout) gives status 0 and a null error. With stale cache enabled, the expired
     * cached copy that Volley attached to the request is delivered as a success instead; the cache
     * keeps no status, so it reads as 200.
     */
    @Override
    public void deliverError(VolleyError error) {
        Cache.Entry entry = getCacheEntry();
        if (mIsStaleCacheEnabled && entry != null && entry.data != null) {
            D data = mParser.parse(mContext, decode(entry.data, entry.responseHeaders), 200, entry.responseHeaders == null
                    ? Collections.<String, String>emptyMap() : entry.responseHeaders);
            mResponse.onResponse(new NetworkResponseWrapper<>(data, 200, entry.serverDate,
                    new NetworkResponseWrapper.StaleCacheInfo(entry.serverDate)));
            return;
        }
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse == null || networkResponse.data == null) {
            mResponse.onErrorResponse(new NetworkResponseWrapper<E>(null, networkResponse == null ? 0 : networkResponse.statusCode, 0, null));
            return;
        }
        Map<String, String> headers = networkResponse.headers == null ? Collections.<String, String>emptyMap() : networkResponse.headers;
        E errorData = mParser.parseError(mContext, decode(networkResponse.data, headers), networkResponse.statusCode, headers);
        mResponse.onErrorResponse(new NetworkResponseWrapper<>(errorData, networkResponse.statusCode,
                headers.get("Date") == null ? 0 : HttpHeaderParser.parseDateAsEpoch(headers.get("Date")), null));
    }

    @Override
    protected void deliverResponse(NetworkResponseWrapper<D> response) {
        mResponse.onResponse(response);
    }

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Nullable
    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }

    /**
     * Runs on the network thread, so the parser does its work there. The data is dated by the
     * answer's Date header (0 without one).
     */
    @Override
    protected com.android.volley.Response<NetworkResponseWrapper<D>> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers == null ? Collections.<String, String>emptyMap() : response.headers;
        D data = mParser.parse(mContext, decode(response.data, headers), response.statusCode, headers);
        return com.android.volley.Response.success(
                new NetworkResponseWrapper<>(data, response.statusCode,
                        headers.get("Date") == null ? 0 : HttpHeaderParser.parseDateAsEpoch(headers.get("Date")), null),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
