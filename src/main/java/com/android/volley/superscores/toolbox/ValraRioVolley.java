package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.superscores.SuperScoresRequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class ValraRioVolley {

    private ValraRioVolley() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Creates and starts a queue whose answers are cached on disk in the given directory, sent over
     * HttpURLConnection.
     */
    @NonNull
    public static SuperScoresRequestQueue newRequestQueue(@NonNull Context context, @NonNull File cacheDir) {
        SuperScoresRequestQueue queue = new SuperScoresRequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
