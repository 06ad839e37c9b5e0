package com.android.volley.superscores.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

/**
 * Default retry policy used by the request builders when no other
 * {@link com.android.volley.RetryPolicy} is set.
 */
public class ValraRioDefaultRetryPolicy extends DefaultRetryPolicy {

    /**
     * The default socket timeout in milliseconds
     */
    public static final int DEFAULT_TIMEOUT_MS = 3000;//3s
    /**
     * The default number of retries
     */
    public static final int DEFAULT_MAX_RETRIES = 1;// 1 retry
    /**
     * The default backoff multiplier
     */
    public static final float DEFAULT_BACKOFF_MULTIPLY = 0.5f;

    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public ValraRioDefaultRetryPolicy() {
        // DefaultRetryPolicy grows the timeout by timeout times multiplier on each retry, so the
        // single retry waits 3000 + 3000 * 0.5 = 4500 ms.
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULTIPLY);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param pInitialTimeoutMs  The initial timeout for the policy.
     * @param pMaxNumRetries     The maximum number of retries.
     * @param pBackoffMultiplier Backoff multiplier for the policy.
     */
    public ValraRioDefaultRetryPolicy(int pInitialTimeoutMs, int pMaxNumRetries, float pBackoffMultiplier) {
        super(pInitialTimeoutMs, pMaxNumRetries, pBackoffMultiplier);
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param pError The error code of the last attempt.
     */
    @Override
    public void retry(VolleyError pError) throws VolleyError {
        // An authentication error is not retried but reported as a NetworkError.
        if (pError instanceof AuthFailureError) {
            // Throwing ends retrying at once. The network response of the auth error is carried
            // over to the new error.
            throw new NetworkError(pError.networkResponse);
        }
        // Every other error follows the base policy's retry count and backoff.
        super.retry(pError);
    }
}
