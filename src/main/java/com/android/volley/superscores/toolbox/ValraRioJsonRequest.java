/*
 * Sends a request whose body is a JSON string encoded as UTF-8 and labelled with a matching JSON
 * content type. The nested Builder holds the body text, which can be set from a raw string, a
 * string map or a JSONObject, and converts the map or object to a string as soon as it is set.
 * When buildRequest runs without a body, it falls back to serializing the params map into JSON,
 * and it refuses to build if that map is empty too. The POST-specific accessors return the same
 * bytes and type as getBody and getBodyContentType.
 */
package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;
import com.android.volley.superscores.parser.Parser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

public class ValraRioJsonRequest<D, E> extends SuperScoresRequest<D, E> {
    /**
     * The charset named here has to match the one getBody encodes with, so the server decodes the
     * bytes the same way they were written.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", "utf-8");

    /**
     * Holds text rather than bytes, so every getBody call encodes it again into a new array.
     */
    private final String mRequestBody;

    protected ValraRioJsonRequest(@NonNull Context context,
                                     int method,
                                     @NonNull String url,
                                     @NonNull Map<String, String> headers,
                                     @NonNull String requestBody,
                                     @NonNull Parser<D, E> parser,
                                     @Nullable Map<String, String> params,
                                     @NonNull Request.Priority priority,
                                     boolean isCacheEnabled,
                                     boolean isStaleCacheEnabled,
                                     @NonNull RetryPolicy retryPolicy,
                                     @NonNull Response<D, E> responseListener) {
        super(context, method, url, headers, parser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        mRequestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields null, so no body bytes are returned at all.
            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the request would go out with a null body instead of throwing.
            VolleyLog.wtf("Unsupportled Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * Routes the older POST-only accessors through getBody so both paths send identical bytes and
     * a single content type.
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    /**
     * The body is the only mutable state here; whichever setRequestBody overload ran last sets the
     * text used at build time.
     */
    public static final class Builder<D, E> extends InternalRequestBuilder {
        private final Parser<D, E> mParser;
        private String mRequestBody;

        /*package local*/ Builder(@NonNull AbstractRequestBuilder requestBuilder,
                                  @NonNull Parser<D, E> parser){
            super(requestBuilder);
            mParser = parser;
        }

        /**
         * This override uses raw types and hands off to the typed buildRequest, so the generic
         * types are checked only there, unchecked.
         */
        @Override
        protected SuperScoresRequest createRequest(@NonNull Context context, int method, @NonNull String url,
                                                   @NonNull Map headers, @NonNull Map params, @NonNull Request.Priority priority,
                                                   boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                   @NonNull RetryPolicy retryPolicy, @NonNull Response listeners) {
            return buildRequest(context, method, url, headers, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, listeners);
        }

        protected ValraRioJsonRequest<D, E> buildRequest(@NonNull Context context, int method, @NonNull String url,
                                                            @NonNull Map<String, String> headers, @NonNull Map<String, String> params, @NonNull Request.Priority priority,
                                                            boolean isCacheEnabled, boolean isStaleCacheEnabled,
                                                            @NonNull RetryPolicy retryPolicy, @NonNull Response<D, E> responseListener) {
            // TextUtils.isEmpty is true for both null and "", so an empty string is treated as if
            // no body had been set.
            if (TextUtils.isEmpty(mRequestBody)) {
                if (params == null || params.size() == 0) {
                    // With no body and params {"id":"7"}, the body becomes {"id":"7"}; with no
                    // body and null or empty params, building fails here.
                    throw new IllegalArgumentException("You must set request body");
                } else {
                    // This writes into the builder's own field, so later builds from the same
                    // builder reuse this body. The params are still passed to the request below as
                    // well.
                    setRequestBody(params);
                }
            }

            return new ValraRioJsonRequest<D, E>(context, method, url, headers, mRequestBody, mParser, params, priority, isCacheEnabled, isStaleCacheEnabled, retryPolicy, responseListener);
        }

        public Builder setRequestBody(@NonNull String requestBody) {
            mRequestBody = requestBody;
            return this;
        }

        public Builder setRequestBody(@NonNull Map<String, String> requestBodyMap) {
            // Serialized right away, so later edits to the map do not change the body.
            mRequestBody = new JSONObject(requestBodyMap).toString();
            return this;
        }

        public Builder setRequestBody(@NonNull JSONObject requestBodyJsonObj) {
            // The string is taken now, so changes made to the JSONObject after this call are not
            // sent.
            mRequestBody = requestBodyJsonObj.toString();
            return this;
        }
    }
}
