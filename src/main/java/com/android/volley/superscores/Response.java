package com.android.volley.superscores;

/**
 * Listener of a SuperScoresRequest: onResponse gets the parsed data of a success, onErrorResponse
 * the parsed error of a failure. Both are called on the main thread.
 */
public interface Response<D, E> {

    void onResponse(NetworkResponseWrapper<D> response);

    void onErrorResponse(NetworkResponseWrapper<E> error);
}
