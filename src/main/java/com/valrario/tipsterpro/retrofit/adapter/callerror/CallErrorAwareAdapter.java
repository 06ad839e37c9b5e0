/*
 * Adapts Retrofit calls into ErrorAwareCall objects whose results carry either the success body or
 * a typed error parsed from the HTTP error body. The inner wrapper forwards request, cancel, clone
 * and the status queries to the wrapped Retrofit call. In both enqueue and execute it takes the
 * error parser from the method's Parser annotation and runs it over the error body. Successful
 * responses become ApiResponse.success; unsuccessful ones become ApiResponse.error with the parsed
 * error, or with null when the error type is Void.
 */
package com.valrario.tipsterpro.retrofit.adapter.callerror;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.parser.base.ApiParser;
import com.valrario.tipsterpro.io.parser.base.ParsingException;
import com.valrario.tipsterpro.retrofit.RetrofitAnnotationUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

public class CallErrorAwareAdapter<D, E> implements CallAdapter<D, ErrorAwareCall<D, E>> {

    /**
     * The success body type that Retrofit converts into; mErrorType is the type handed to the
     * error parser instead.
     */
    @NonNull
    private final Type mResponseType;
    @NonNull
    private final Type mErrorType;
    @NonNull
    private final Context mContext;
    @NonNull
    private final Gson mGson;
    /**
     * Annotations of the service method, kept so that the error parser can be looked up for each
     * failed response.
     */
    @NonNull
    private final Annotation[] mAnnotations;

    public CallErrorAwareAdapter(@NonNull Context context, @NonNull Gson gson, @NonNull Type responseType, @NonNull Type errorType, @NonNull Annotation[] annotations) {
        mContext = context;
        mGson = gson;
        mResponseType = responseType;
        mErrorType = errorType;
        mAnnotations = annotations;
    }

    @Override
    public Type responseType() {
        return mResponseType;
    }

    @Override
    public ErrorAwareCall<D, E> adapt(@NonNull final Call<D> call) {
        return new CallWrapper(call);
    }

    private class CallWrapper implements ErrorAwareCall<D, E> {
        private final Call<D> mCall;

        private CallWrapper(@NonNull Call<D> call) {
            mCall = call;
        }

        @Override
        public Request request() {
            return mCall.request();
        }

        @Override
        public void enqueue(final Callback<D, E> callback) {
            mCall.enqueue(new retrofit2.Callback<D>() {
                @Override
                public void onResponse(@NonNull Call<D> call, @NonNull retrofit2.Response<D> response) {
                    if (response.isSuccessful()) {
                        callback.onResponse(call, ApiResponse.<D, E>success(response));
                        return;
                    }

                    // A Void error type means no error payload is wanted, so the response is
                    // reported as an error with null and no parser is needed.
                    if (CallErrorAwareAdapter.this.mErrorType == Void.class) {
                        callback.onResponse(call, ApiResponse.<D, E>error(response, null));
                        return;
                    }

                    ResponseBody responseBody = response.errorBody();
                    Reader reader;
                    // A missing error body is read as an empty string, so the parser still runs
                    // and decides how to treat empty input.
                    if (responseBody != null) {
                        reader = responseBody.charStream();
                    } else {
                        reader = new StringReader("");
                    }

                    ApiParser<?> errorParser = RetrofitAnnotationUtils.retrieveErrorParserFromAnnotations(mAnnotations);
                    // An unsuccessful response with a non-Void error type but no Parser annotation
                    // is reported through onFailure rather than onResponse.
                    if (errorParser == null) {
                        callback.onFailure(call, new ParsingException("No error parser specify"));
                        return;
                    }

                    // Only a ParsingException from the parser is caught here, and it is routed to
                    // onFailure.
                    try {
                        JsonReader jsonReader = mGson.newJsonReader(reader);
                        E error = (E) errorParser.parse(mContext, mGson, jsonReader, mErrorType);
                        callback.onResponse(call, ApiResponse.<D, E>error(response, error));
                    } catch (ParsingException e) {
                        callback.onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<D> call, @NonNull Throwable t) {
                    callback.onFailure(call, t);
                }
            });
        }

        @Override
        public void cancel() {
            mCall.cancel();
        }

        /**
         * Wraps a clone of the underlying call, giving a fresh call that can run again with the
         * same adapter settings.
         */
        @Override
        public ErrorAwareCall<D, E> clone() {
            return new CallWrapper(mCall.clone());
        }

        /**
         * Runs on the calling thread in the same way as enqueue. HTTP errors still return an
         * ApiResponse, while a missing error parser or a parser failure propagates as an exception
         * instead of going to a callback.
         */
        @Override
        public ApiResponse<D, E> execute() throws ParsingException, IOException {
            Response<D> response = mCall.execute();
            if (response.isSuccessful()) {
                return ApiResponse.success(response);
            }

            E error = null;
            if (mErrorType != Void.class) {
                ResponseBody responseBody = response.errorBody();
                Reader reader;
                if (responseBody != null) {
                    reader = responseBody.charStream();
                } else {
                    reader = new StringReader("");
                }

                ApiParser<?> errorParser = RetrofitAnnotationUtils.retrieveErrorParserFromAnnotations(mAnnotations);

                if (errorParser == null) {
                    throw new ParsingException("No error parser specify");
                }

                JsonReader jsonReader = mGson.newJsonReader(reader);
                error = (E) errorParser.parse(mContext, mGson, jsonReader, mErrorType);
            }

            return ApiResponse.error(response, error);
        }

        @Override
        public boolean isCanceled() {
            return mCall.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return mCall.isExecuted();
        }
    }

}
