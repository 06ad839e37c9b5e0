/*
 * Holds one request queue for the process, created lazily on first use by any method, including
 * cancelAll, and adds requests to it or cancels them by tag.
 */
package com.valrario.tipsterpro.common.helper;

import android.content.Context;

import com.android.volley.superscores.SuperScoresRequest;
import com.android.volley.superscores.SuperScoresRequestQueue;
import com.android.volley.superscores.toolbox.ValraRioVolley;
import com.valrario.tipsterpro.common.util.CacheUtils;

public enum VolleyHelper {
    INSTANCE;

    private SuperScoresRequestQueue mRequestQueue;

    public <D, E> void addRequestQueue(Context context, SuperScoresRequest<D, E> request) {
        getRequestQueue(context).add(request);
    }

    public <D, E> void addRequestQueue(Context context, SuperScoresRequest<D, E> request, Object tag) {
        request.setTag(tag);
        addRequestQueue(context, request);
    }

    public void cancelAll(Context context, Object tag) {
        getRequestQueue(context).cancelAll(tag);
    }

    /**
     * Builds the queue from the application context, so the shared queue does not keep the
     * caller's Activity, with its cache in the data cache directory; later calls reuse it whatever
     * context they pass.
     */
    public SuperScoresRequestQueue getRequestQueue(Context context) {
        if (mRequestQueue == null) {
            Context appContext = context.getApplicationContext();
            mRequestQueue = ValraRioVolley.newRequestQueue(appContext, CacheUtils.getCacheDirectory(appContext, CacheUtils.CacheType.DATA));
        }

        return mRequestQueue;
    }
}
