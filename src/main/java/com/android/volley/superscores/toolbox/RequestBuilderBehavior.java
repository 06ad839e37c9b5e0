package com.android.volley.superscores.toolbox;

import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.util.Map;

/**
 * Setter contract shared by AbstractRequestBuilder and the typed builders. Every method returns
 * the underlying AbstractRequestBuilder, so in the wrappers "current builder" means that shared
 * instance, not the wrapper. URL params become query parameters when the URL is built. Params are
 * passed to the request unchanged. The clear methods leave an empty map, not null.
 */
interface RequestBuilderBehavior {

    /**
     * Adds the specified parameter to this request.
     *
     * @param pKey   Parameter key
     * @param pValue Parameter value.
     * @return Current builder instance.
     */
    AbstractRequestBuilder addParams(@NonNull String pKey, @NonNull String pValue);

    /**
     * Adds all param entries in the specified map to this request.
     *
     * @param pParams Parameter map.
     * @return Current builder instance.
     */
    AbstractRequestBuilder addParams(@NonNull Map<String, String> pParams);

    /**
     * Adds the specified url parameter to this request.
     *
     * @param pKey   Parameter key
     * @param pValue Parameter value.
     * @return Current builder instance.
     */
    AbstractRequestBuilder addUrlParams(@NonNull String pKey, @NonNull String pValue);

    /**
     * Adds all url param entries in the specified map to this request.
     *
     * @param pParams Parameter map.
     * @return Current builder instance.
     */
    AbstractRequestBuilder addUrlParams(@NonNull Map<String, String> pParams);

    /**
     * Clears all existing parameter from this request.
     *
     * @return Current builder instance.
     */
    AbstractRequestBuilder clearParams();

    /**
     * Clears all existing url parameter from this request.
     *
     * @return Current builder instance.
     */
    AbstractRequestBuilder clearUrlParams();

    /**
     * Enables or disables this request's ability to read from {@link com.android.volley.Cache}. By default this is
     * enabled only for GET and DEPRECATED_GET_OR_POST {@link com.android.volley.Request}s.
     *
     * @param pEnabled {@link boolean}
     * @return Current builder instance.
     */
    AbstractRequestBuilder setCacheEnabled(boolean pEnabled);

    /**
     * Sets the request's priority. The default priority is set to {@link Request.Priority#NORMAL}
     *
     * @param pPriority {@link Request.Priority}
     * @return Current builder instance.
     */
    AbstractRequestBuilder setPriority(@NonNull Request.Priority pPriority);

    /**
     * Sets the request's retry policy
     *
     * @param pRetryPolicy {@link RetryPolicy}
     * @return Current builder instance.
     */
    AbstractRequestBuilder setRetryPolicy(@NonNull RetryPolicy pRetryPolicy);

    /**
     * Enables or disables this request's ability to provide stale {@link com.android.volley.Cache}. By default this
     * is enabled only for GET and DEPRECATED_GET_OR_POST {@link com.android.volley.Request}s.
     *
     * @param pEnabled {@link boolean}
     * @return Current builder instance.
     */
    AbstractRequestBuilder setStaleCacheEnabled(boolean pEnabled);
}
