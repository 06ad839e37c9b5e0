package com.android.volley.superscores;

import android.support.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/**
 * The queue that SuperScoresRequests run on; create it with ValraRioVolley.newRequestQueue.
 */
public class SuperScoresRequestQueue extends RequestQueue {

    public SuperScoresRequestQueue(@NonNull Cache cache, @NonNull Network network) {
        super(cache, network);
    }
}
