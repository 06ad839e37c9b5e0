/*
 * Retrofit call adapter factory that claims only methods returning ErrorAwareCall. For them it
 * builds a CallErrorAwareAdapter, passing its shared context and Gson plus the method's
 * annotations.
 */
package com.valrario.tipsterpro.retrofit.adapter.callerror;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nonnull;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CallErrorAwareAdapterFactory extends CallAdapter.Factory {

    @NonNull
    private final Context mContext;
    @NonNull
    private final Gson mGson;

    public CallErrorAwareAdapterFactory(@Nonnull Context context, @NonNull Gson gson) {
        mContext = context;
        mGson = gson;
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Not an ErrorAwareCall, let another adapter factory handle it
        if (rawType != ErrorAwareCall.class) return null;

        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized"
                            + " as Call<Foo> or Call<? extends Foo>");
        }

        // The first type argument is the success body type and the second is the error type. For
        // ErrorAwareCall<Foo, Bar> this gives Foo and Bar, with wildcards reduced to their upper
        // bounds.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type errorType = getParameterUpperBound(1, (ParameterizedType) returnType);

        return new CallErrorAwareAdapter<>(mContext, mGson, responseType, errorType, annotations);
    }
}
