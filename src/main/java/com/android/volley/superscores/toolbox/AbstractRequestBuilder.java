/*
 * Collects the settings of one HTTP request: method, headers, url, body and url params, priority,
 * retry policy and cache flags. Each setter returns the same instance so calls can be chained. The
 * for* methods wrap this builder in a type-specific builder that keeps a reference to it, so
 * settings made through either object land in these same fields. The package-private getters are
 * read when the wrapping builder builds the request, after prepare has run.
 */
package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.superscores.parser.ErrorParser;
import com.android.volley.superscores.parser.Parser;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

public abstract class AbstractRequestBuilder implements RequestBuilderBehavior {
    private final int mMethod;
    private final Map<String, String> mHeaders;
    private final String mUrl;
    /**
     * Stays null until the first add or clear call, so getUrlParams may return null.
     */
    private Map<String, String> mUrlParams;
    /**
     * Stays null until the first add or clear call, so getParams may return null.
     */
    private Map<String, String> mParams;
    private RetryPolicy mRetryPolicy;
    private Request.Priority mPriority;
    private boolean mIsCacheEnabled;
    private boolean mIsStaleCacheEnabled;

    /**
     * Default constructor. Required parameters must be passed in.
     *
     * @param pMethod  HTTP request method.
     * @param pHeaders HTTP request headers.
     * @param pUrl     HTTP request url.
     */
    public AbstractRequestBuilder(int pMethod, @NonNull Map<String, String> pHeaders, @NonNull String pUrl) {
        this.mMethod = pMethod;
        // The caller's map is kept by reference, not copied, so changes the caller makes to it
        // before build still reach the request.
        this.mHeaders = pHeaders;
        this.mUrl = pUrl;

        mPriority = Request.Priority.NORMAL;
        // Caching is on by default only for GET and DEPRECATED_GET_OR_POST. For example, a POST
        // starts with both cache flags false until setCacheEnabled or setStaleCacheEnabled changes
        // them.
        mIsCacheEnabled = (mMethod == Request.Method.GET || mMethod == Request.Method.DEPRECATED_GET_OR_POST);
        mIsStaleCacheEnabled = (mMethod == Request.Method.GET || mMethod == Request.Method.DEPRECATED_GET_OR_POST);
    }

    int getMethod() {
        return mMethod;
    }

    /**
     * Extra preparation that might be needed before the request actually commits. Override where it is appropriate.
     *
     * @param pContext {@link Context}
     */
    @CallSuper
    protected void prepare(@NonNull Context pContext) {
        // do nothing. Override if necessary
    }

    @Override
    public AbstractRequestBuilder addParams(@NonNull String pKey, @NonNull String pValue) {
        if (mParams == null)
            mParams = new HashMap<>();
        // A repeated key replaces the earlier value, because a HashMap keeps one value per key.
        mParams.put(pKey, pValue);
        return this;
    }

    @Override
    public AbstractRequestBuilder addParams(@NonNull Map<String, String> pParams) {
        if (mParams == null)
            mParams = new HashMap<>();
        // The entries are copied into mParams rather than keeping the caller's map. A key already
        // present takes the value from pParams.
        mParams.putAll(pParams);
        return this;
    }

    @Override
    public AbstractRequestBuilder addUrlParams(@NonNull String pKey, @NonNull String pValue) {
        if (mUrlParams == null)
            mUrlParams = new HashMap<>();
        mUrlParams.put(pKey, pValue);
        return this;
    }

    @Override
    public AbstractRequestBuilder addUrlParams(@NonNull Map<String, String> pUrlParams) {
        if (mUrlParams == null)
            mUrlParams = new HashMap<>();
        mUrlParams.putAll(pUrlParams);
        return this;
    }

    Map<String, String> getHeaders() {
        return mHeaders;
    }

    String getUrl() {
        return mUrl;
    }

    @Override
    public AbstractRequestBuilder clearParams() {
        // Replaces the map with a fresh empty one rather than null, so after a clear getParams
        // returns an empty map.
        mParams = new HashMap<>();
        return this;
    }

    @Override
    public AbstractRequestBuilder clearUrlParams() {
        mUrlParams = new HashMap<>();
        return this;
    }

    Request.Priority getPriority() {
        return mPriority;
    }

    Map<String, String> getParams() {
        return mParams;
    }

    Map<String, String> getUrlParams() {
        return mUrlParams;
    }

    /**
     * Each for* method hands this builder to a new type-specific builder. Both objects then share
     * these fields, so later setters called on either one affect the same request.
     */
    public <E> ValraRioErrorAwareRequest.Builder<E> forErrorAwareRequest(@NonNull ErrorParser<E> pErrorParser) {
        return new ValraRioErrorAwareRequest.Builder<>(this, pErrorParser);
    }

    public <D, E> com.android.volley.superscores.toolbox.ValraRioJsonRequest.Builder<D, E> forJsonRequest(@NonNull Parser<D, E> pParser) {
        return new ValraRioJsonRequest.Builder<>(this, pParser);
    }

    public <D, E> com.android.volley.superscores.toolbox.ValraRioMultipartRequest.Builder<D, E> forMultipartRequest(@NonNull HttpEntity pEntity, @NonNull Parser<D, E> pParser) {
        return new com.android.volley.superscores.toolbox.ValraRioMultipartRequest.Builder<>(this, pEntity, pParser);
    }

    public com.android.volley.superscores.toolbox.ValraRioResultRequest.Builder forResultRequest() {
        return new ValraRioResultRequest.Builder(this);
    }

    public <D, E> com.android.volley.superscores.toolbox.ValraRioSimpleRequest.Builder<D, E> forSimpleRequest(@NonNull Parser<D, E> pParser) {
        return new ValraRioSimpleRequest.Builder<>(this, pParser);
    }

    public com.android.volley.superscores.toolbox.ValraRioStringRequest.Builder forStringRequest() {
        return new ValraRioStringRequest.Builder(this);
    }

    boolean isCacheEnabled() {
        return mIsCacheEnabled;
    }

    boolean isStaleCacheEnabled() {
        return mIsStaleCacheEnabled;
    }

    /**
     * Null until setRetryPolicy is called. build then falls back to ValraRioDefaultRetryPolicy.
     */
    RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    @Override
    public AbstractRequestBuilder setCacheEnabled(boolean pEnabled) {
        // Overrides the method-based default chosen in the constructor. It does not touch the
        // stale-cache flag, which is set separately.
        mIsCacheEnabled = pEnabled;
        return this;
    }

    @Override
    public AbstractRequestBuilder setPriority(@NonNull Request.Priority pPriority) {
        mPriority = pPriority;
        return this;
    }

    @Override
    public AbstractRequestBuilder setRetryPolicy(@NonNull RetryPolicy pRetryPolicy) {
        mRetryPolicy = pRetryPolicy;
        return this;
    }

    @Override
    public AbstractRequestBuilder setStaleCacheEnabled(boolean pEnabled) {
        mIsStaleCacheEnabled = pEnabled;
        return this;
    }
}
