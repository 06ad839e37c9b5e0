/*
 * Contract for builders that produce a request of type R, which reports D results or E errors to
 * the given listener.
 */
package com.android.volley.superscores.toolbox;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.superscores.Response;
import com.android.volley.superscores.SuperScoresRequest;

public interface ValraRioRequestBuilder<R extends SuperScoresRequest<D, E>, D, E> {
    R build(@NonNull Context context, @NonNull Response<D, E> responseListener);
}
