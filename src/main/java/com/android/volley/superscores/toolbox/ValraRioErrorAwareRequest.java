package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;
import com.android.volley.superscores.parser.ErrorParser;
import com.android.volley.superscores.parser.Parser;

import java.util.Map;

/**
 * The data type is Void, so requests of this kind produce only an error value of type E, taken
 * from the ErrorParser given to the builder.
 */
public class ValraRioErrorAwareRequest<E> extends SuperScoresRequest<Void, E> {


    /**
     * Default constructor. Sets properties and passes inputs directly to super class.
     *
     * @param pContext {@link Context}
     * @param pMethod HTTP request method
     * @param pUrl    HTTP request url
     * @param pHeaders HTTP request headers
     * @param pParser Data parser
     * @param pParams HTTP request parameters
     * @param pPriority HTTP request priority
     * @param pCacheEnabled Determines if this request can read from {@link com.android.volley.Cache}
     * @param pStaleCacheEnabled Determines if this request can read from a stale {@link com.android.volley.Cache}
     * @param pRetryPolicy HTTP request retry policy
     * @param pResponse callback for handling parsed response
     */
    private ValraRioErrorAwareRequest(@NonNull Context pContext, int pMethod, @NonNull String pUrl, @NonNull Map<String, String> pHeaders, @NonNull Parser<Void, E> pParser, @Nullable Map<String, String> pParams, @NonNull Request.Priority pPriority, boolean pCacheEnabled, boolean pStaleCacheEnabled, @NonNull RetryPolicy pRetryPolicy, @NonNull Response<Void, E> pResponse) {
        super(pContext, pMethod, pUrl, pHeaders, pParser, pParams, pPriority, pCacheEnabled, pStaleCacheEnabled, pRetryPolicy, pResponse);
    }


    /**
     * Builder class for constructing {@link ValraRioErrorAwareRequest}s. This builder is best used in
     * combination with specific {@link Parser}s.
     *
     * @param <E> Error result handler type.
     */
    public static final class Builder<E> extends InternalRequestBuilder<ValraRioErrorAwareRequest<E>, Void, E> {
        /**
         * Used for every request this builder creates, since its parse always returns null.
         */
        private final ErrorParser<E> mParser;

        /**
         * Internal constructor. During build the builder requires a reference to a {@link AbstractRequestBuilder}
         * to exist. This constructor is the only way to instantiate a {@link Builder}.
         *
         * @param pRequestBuilder {@link AbstractRequestBuilder}
         * @param pErrorParser {@link ErrorParser}
         */
        Builder(@NonNull AbstractRequestBuilder pRequestBuilder, @NonNull ErrorParser<E> pErrorParser) {
            super(pRequestBuilder);
            this.mParser = pErrorParser;
        }

        /**
         * Raw Map and Response types are passed to newRequest through an unchecked conversion.
         * Nothing is checked at runtime, so the response must really be a Response<Void, E>.
         */
        @Override
        protected ValraRioErrorAwareRequest<E> createRequest(@NonNull Context pContext, int pMethod, @NonNull String pUrl, @NonNull Map headers, @NonNull Map pParams, @NonNull Request.Priority pPriority, boolean pCacheEnabled, boolean pStaleCacheEnabled, @NonNull RetryPolicy pRetryPolicy, @NonNull Response pResponse) {
            return newRequest(pContext, pMethod, pUrl, headers, pParams, pPriority, pCacheEnabled, pStaleCacheEnabled, pRetryPolicy, pResponse);
        }

        /**
         * This override and the ones below only call super. They add no behaviour and still return
         * the shared AbstractRequestBuilder.
         */
        @Override
        public AbstractRequestBuilder addParams(@NonNull String pKey, @NonNull String pValue) {
            return super.addParams(pKey, pValue);
        }

        @Override
        public AbstractRequestBuilder addParams(@NonNull Map params) {
            return super.addParams(params);
        }

        @Override
        public AbstractRequestBuilder addUrlParams(@NonNull String pKey, @NonNull String pValue) {
            return super.addUrlParams(pKey, pValue);
        }

        @Override
        public AbstractRequestBuilder addUrlParams(@NonNull Map params) {
            return super.addUrlParams(params);
        }

        protected ValraRioErrorAwareRequest<E> newRequest(@NonNull Context pContext, int pMethod, @NonNull String pUrl, @NonNull Map<String, String> pHeaders, @NonNull Map<String, String> pParams, @NonNull Request.Priority pPriority, boolean pCachedEnabled, boolean pStaleCacheEnabled, @NonNull RetryPolicy pPolicy, @NonNull Response<Void, E> pResponse) {
            // pParams can be null here when no params were ever added or cleared, because the
            // shared builder creates its map lazily.
            return new ValraRioErrorAwareRequest<>(pContext, pMethod, pUrl, pHeaders, mParser, pParams, pPriority, pCachedEnabled, pStaleCacheEnabled, pPolicy, pResponse);
        }

        @Override
        public AbstractRequestBuilder clearParams() {
            return super.clearParams();
        }

        @Override
        public AbstractRequestBuilder clearUrlParams() {
            return super.clearUrlParams();
        }

        @Override
        public AbstractRequestBuilder setCacheEnabled(boolean pEnabled) {
            return super.setCacheEnabled(pEnabled);
        }

        @Override
        public AbstractRequestBuilder setPriority(@NonNull Request.Priority pPriority) {
            return super.setPriority(pPriority);
        }

        @Override
        public AbstractRequestBuilder setRetryPolicy(@NonNull RetryPolicy pRetryPolicy) {
            return super.setRetryPolicy(pRetryPolicy);
        }

        @Override
        public AbstractRequestBuilder setStaleCacheEnabled(boolean pEnabled) {
            return super.setStaleCacheEnabled(pEnabled);
        }
    }
}
