package com.valrario.tipsterpro.retrofit.adapter.rxjava2;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.parser.base.ApiParser;
import com.valrario.tipsterpro.io.parser.base.ParsingException;
import com.valrario.tipsterpro.retrofit.RetrofitAnnotationUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Handles only methods returning Flowable<ApiResponse<D, E>>; returning null for other types lets
 * Retrofit try the next factory. Each subscription executes a clone of the call and emits one
 * ApiResponse: success for a successful status, otherwise error with the body parsed into E by the
 * Parser annotation's error parser, as CallErrorAwareAdapter does for calls.
 */
public class RxJava2CallAdapterFactory extends CallAdapter.Factory {

    @NonNull
    private final Context mContext;
    @NonNull
    private final Gson mGson;

    private RxJava2CallAdapterFactory(@NonNull Context context, @NonNull Gson gson) {
        mContext = context;
        mGson = gson;
    }

    public static RxJava2CallAdapterFactory create(Context context, Gson gson) {
        // The application context is kept, as in ValraRioGsonConverterFactory.
        return new RxJava2CallAdapterFactory(context.getApplicationContext(), gson);
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != Flowable.class) return null;
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Flowable return type must be parameterized as Flowable<ApiResponse<Foo, Error>>");
        }

        Type apiResponseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(apiResponseType) != ApiResponse.class || !(apiResponseType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Flowable must emit ApiResponse<Foo, Error>");
        }

        Type responseType = getParameterUpperBound(0, (ParameterizedType) apiResponseType);
        Type errorType = getParameterUpperBound(1, (ParameterizedType) apiResponseType);
        return new CallAdapter<Object, Flowable<ApiResponse<Object, Object>>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Flowable<ApiResponse<Object, Object>> adapt(@NonNull Call<Object> call) {
                return Flowable.create(emitter -> {
                    // A Retrofit call runs once, so every subscriber gets its own clone.
                    Call<Object> clone = call.clone();
                    emitter.setCancellable(clone::cancel);
                    try {
                        ApiResponse<Object, Object> apiResponse = toApiResponse(clone.execute(), errorType, annotations);
                        emitter.onNext(apiResponse);
                        emitter.onComplete();
                    } catch (Throwable t) {
                        // After a cancel nobody listens, so the failure is dropped.
                        emitter.tryOnError(t);
                    }
                }, BackpressureStrategy.LATEST);
            }
        };
    }

    private <D, E> ApiResponse<D, E> toApiResponse(Response<D> response, Type errorType, Annotation[] annotations) throws ParsingException {
        if (response.isSuccessful()) {
            return ApiResponse.success(response);
        }

        // A Void error type means the error body is never parsed, and the error carries null.
        if (errorType == Void.class) {
            return ApiResponse.error(response, null);
        }

        ApiParser<?> errorParser = RetrofitAnnotationUtils.retrieveErrorParserFromAnnotations(annotations);
        if (errorParser == null) {
            throw new ParsingException("No error parser specify");
        }

        ResponseBody responseBody = response.errorBody();
        // A missing error body is given to the parser as empty input.
        E error = (E) errorParser.parse(mContext, mGson, mGson.newJsonReader(
                responseBody != null ? responseBody.charStream() : new StringReader("")), errorType);
        return ApiResponse.error(response, error);
    }
}
