package com.android.volley.superscores;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The outcome of a blocking request: a success carrying the parsed data, or an error. Both keep
 * the HTTP facts of their answer.
 */
public class RequestResult<D, E> {
    private final boolean mIsSuccess;
    @NonNull
    private final NetworkResponseWrapper<?> mResponse;

    private RequestResult(boolean isSuccess, @NonNull NetworkResponseWrapper<?> response) {
        mIsSuccess = isSuccess;
        mResponse = response;
    }

    public static <D, E> RequestResult<D, E> error(@NonNull NetworkResponseWrapper<E> error) {
        return new RequestResult<>(false, error);
    }

    public static <D, E> RequestResult<D, E> success(@NonNull NetworkResponseWrapper<D> response) {
        return new RequestResult<>(true, response);
    }

    /**
     * The parsed data of a success; null for an error.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public D getData() {
        return mIsSuccess ? (D) mResponse.getData() : null;
    }

    public long getDate() {
        return mResponse.getDate();
    }

    public int getHttpStatus() {
        return mResponse.getHttpStatus();
    }

    @Nullable
    public NetworkResponseWrapper.StaleCacheInfo getStaleCacheInfo() {
        return mResponse.getStaleCacheInfo();
    }

    public boolean isFromStaleCached() {
        return mResponse.isFromStaleCached();
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }
}
