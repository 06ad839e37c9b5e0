/*
 * Retrofit converter factory that sends request bodies through the stock Gson converter. It routes
 * response bodies to a custom ApiParser when the service method carries a Parser annotation. The
 * create methods build it over one shared Gson and the application context, and the response
 * converter later hands both to the parser.
 */
package com.valrario.tipsterpro.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.valrario.tipsterpro.io.parser.base.ApiParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ValraRioGsonConverterFactory extends Converter.Factory {
    @NonNull
    private final Gson mGson;
    private final GsonConverterFactory mGsonConverterFactory;
    @NonNull
    private final Context mContext;

    private ValraRioGsonConverterFactory(@NonNull Context context, @NonNull Gson gson) {
        mContext = context;
        mGson = gson;
        mGsonConverterFactory = GsonConverterFactory.create(gson);
    }

    public static ValraRioGsonConverterFactory create(Context context) {
        return create(context, new Gson());
    }

    /**
     * Rejects a null Gson up front. The context is replaced by its application context, so the
     * factory holds that context rather than the one passed in.
     */
    public static ValraRioGsonConverterFactory create(Context context, Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        context = context.getApplicationContext();

        return new ValraRioGsonConverterFactory(context, gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        //Check if we have a custom converter specify if not use the default Gson one
        ApiParser<?> dataParser = RetrofitAnnotationUtils.retrieveDataParserFromAnnotations(annotations);
        // Each annotated method gets its own converter with a fresh parser instance. The requested
        // type is passed along so the parser knows what to build.
        if (dataParser != null) {
            return new ValraRioGsonResponseBodyConverter<>(mContext, mGson, dataParser, type);
        }

        return mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

}
