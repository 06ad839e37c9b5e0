/*
 * Pairs an OkHttp raw response with either a parsed success body or a parsed error body, built
 * only through the success and error factories. Status, message, headers and the success flag are
 * read from the raw response. The map methods convert the body type, the error type or both, while
 * keeping the same raw response.
 */
package com.valrario.tipsterpro.io.api;

import android.support.annotation.NonNull;

import com.google.common.base.Function;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Convenient wrapper for {@link retrofit2.Response}. Can be mapped to any other response.
 * See {@link #map(Function, Function)} for more info on mapping.
 */
public class ApiResponse<D, E> {

    /**
     * Response body. Null if {@link #mErrorBody} is not null
     */
    private final D mBody;

    /**
     * Error body. Null if {@link #mBody} is not null
     */
    private final E mErrorBody;

    private final Response mRawResponse;

    private ApiResponse(Response rawResponse, D body, E errorBody) {
        mRawResponse = rawResponse;
        mBody = body;
        mErrorBody = errorBody;
    }

    /**
     * The Retrofit body is dropped, and only the separately parsed error model is kept.
     */
    public static <D, E> ApiResponse<D, E> error(retrofit2.Response<D> response, E errorModel) {
        return new ApiResponse<>(response.raw(), null, errorModel);
    }

    /**
     * Retrofit gives a null body for unsuccessful responses, so a success built from one holds
     * neither a body nor an error.
     */
    public static <D, E> ApiResponse<D, E> success(retrofit2.Response<D> response) {
        return new ApiResponse<>(response.raw(), response.body(), null);
    }

    public D getBody() {
        return mBody;
    }

    public E getErrorBody() {
        return mErrorBody;
    }

    public Headers getHeaders() {
        return mRawResponse.headers();
    }

    public int getHttpStatus() {
        return mRawResponse.code();
    }

    public String getMessage() {
        return mRawResponse.message();
    }

    /**
     * Reflects only the raw HTTP status range, not whether a body was parsed.
     */
    public boolean isSuccessful() {
        return mRawResponse.isSuccessful();
    }

    public <D2, E2> ApiResponse<D2, E2> map(@NonNull Function<D, D2> bodyMapper,
                                            @NonNull Function<E, E2> errorMapper) {
        // A null side is never passed to its mapper and stays null. For example, mapping an error
        // response yields a null body and a mapped error.
        D2 body = (mBody == null) ? null : bodyMapper.apply(mBody);
        E2 error = (mErrorBody == null) ? null : errorMapper.apply(mErrorBody);

        return new ApiResponse<>(mRawResponse, body, error);
    }

    public <D2> ApiResponse<D2, E> mapBody(@NonNull Function<D, D2> bodyMapper) {
        D2 body = (mBody == null) ? null : bodyMapper.apply(mBody);
        return new ApiResponse<>(mRawResponse, body, mErrorBody);
    }

    public <E2> ApiResponse<D, E2> mapError(@NonNull Function<E, E2> errorMapper) {
        E2 error = (mErrorBody == null) ? null : errorMapper.apply(mErrorBody);
        return new ApiResponse<>(mRawResponse, mBody, error);
    }
}
