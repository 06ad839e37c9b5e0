/*
 * Receives enqueue outcomes: success or parsed-error responses, or failures such as network or
 * parsing errors.
 */
package com.valrario.tipsterpro.retrofit.adapter.callerror;

import com.valrario.tipsterpro.io.api.ApiResponse;

import retrofit2.Call;

public interface Callback<D, E> {
    void onResponse(Call<D> call, ApiResponse<D, E> response);

    void onFailure(Call<D> call, Throwable t);
}
