// Stand-in for Firebase JobDispatcher's RetryStrategy (not served here): when a job that could not run is tried
// again; the stand-in driver uses the initial backoff, in seconds.
package com.firebase.jobdispatcher;

public final class RetryStrategy {

    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30);

    private final int mInitialBackoff;

    private RetryStrategy(int initialBackoff) {
        mInitialBackoff = initialBackoff;
    }

    int getInitialBackoff() {
        return mInitialBackoff;
    }
}
