package com.android.volley.superscores;

import android.support.annotation.Nullable;

/**
 * A parsed value with the HTTP facts of the answer it came from: the status code (0 when no answer
 * arrived), the server date of the data, and whether it is a stale cached copy delivered because
 * the network failed.
 */
public class NetworkResponseWrapper<T> {

    /**
     * Describes the stale cached copy a response was read from.
     */
    public static class StaleCacheInfo {
        private final long mLastLocalModified;

        StaleCacheInfo(long lastLocalModified) {
            mLastLocalModified = lastLocalModified;
        }

        /**
         * When the cached copy was stored, as the server date of its answer.
         */
        public long getLastLocalModified() {
            return mLastLocalModified;
        }
    }

    @Nullable
    private final T mData;
    private final int mHttpStatus;
    private final long mDate;
    @Nullable
    private final StaleCacheInfo mStaleCacheInfo;

    NetworkResponseWrapper(@Nullable T data, int httpStatus, long date, @Nullable StaleCacheInfo staleCacheInfo) {
        mData = data;
        mHttpStatus = httpStatus;
        mDate = date;
        mStaleCacheInfo = staleCacheInfo;
    }

    @Nullable
    public T getData() {
        return mData;
    }

    public long getDate() {
        return mDate;
    }

    public int getHttpStatus() {
        return mHttpStatus;
    }

    @Nullable
    public StaleCacheInfo getStaleCacheInfo() {
        return mStaleCacheInfo;
    }

    public boolean isFromStaleCached() {
        return mStaleCacheInfo != null;
    }
}
