package com.valrario.tipsterpro.retrofit;

import android.content.Context;
import android.net.TrafficStats;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.api.Api;
import com.valrario.tipsterpro.setting.SettingsUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    @NonNull
    private final Context mContext;

    public RequestInterceptor(@NonNull Context context) {
        mContext = context;
    }

    /**
     * A version header the caller already set is kept as is; the default is added only when it is
     * absent.
     */
    @VisibleForTesting
    Request addVersionHeader(Request request) {
        String versionHeaderValue = request.header(Api.Header.VERSION.getKey());
        if (versionHeaderValue != null) {
            return request;
        }

        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.header(Api.Header.VERSION.getKey(), Api.Header.VERSION.getValue());
        return newRequestBuilder.build();
    }

    @VisibleForTesting
    Request addContentLanguage(Request request) {
        //Do not add contentLang if it is specify from a query param of url
        HttpUrl url = request.url();
        String contentLang = url.queryParameter("contentLang");
        if (contentLang != null) {
            return request;
        }

        Headers requestHeaders = request.headers();
        Request.Builder newRequestBuilder = request.newBuilder();

        //We should always remove the meta-data header
        String noContentLangHeaderValue = requestHeaders.get("retrofit-header-content-language");
        newRequestBuilder.removeHeader("retrofit-header-content-language");
        // Boolean.valueOf is true only for "true", ignoring case. So "false", "no" or any other
        // value skips the language, and only a missing header or "true" adds it.
        boolean skipContentLang = noContentLangHeaderValue != null && !Boolean.valueOf(noContentLangHeaderValue);

        //If we do not want to add the content Language we directly return the newly create request
        if (skipContentLang) {
            return newRequestBuilder.build();
        }

        //At this point we need to add contentLanguage to our request
        String dataLanguageCode = SettingsUtils.getDataLanguageCode(mContext);
        // addQueryParameter appends, so "?a=1" becomes "?a=1&contentLang=<code>".
        HttpUrl.Builder newUrlBuilder = url.newBuilder();
        newUrlBuilder.addQueryParameter("contentLang", dataLanguageCode);

        return newRequestBuilder.url(newUrlBuilder.build()).build();
    }

    @VisibleForTesting
    Request addAuthorization(Request request) {
        Headers requestHeaders = request.headers();

        //If we need to add the authorization we need to make sure the authorization does not exist
        //We should always remove the meta-data header
        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.removeHeader("retrofit-header-authorization");

        // Checked on the original headers, so an explicit Authorization combined with the
        // meta-data header always fails.
        String authorizationHeaderValue = requestHeaders.get("Authorization");
        if (authorizationHeaderValue != null) {
            throw new IllegalStateException("Authorization header already exist. You cannot provide both authorization header and InterceptorHeader.AUTHORIZATION");
        }

        //We need to add the authorization header
        String accessToken = UserUtils.getAccessToken(mContext);
        // With a null or empty token, the request is sent without Authorization rather than with
        // "Bearer ".
        if (!TextUtils.isEmpty(accessToken)) {
            newRequestBuilder.addHeader("Authorization", "Bearer " + accessToken);
        }

        return newRequestBuilder.build();
    }

    Request addClientCredentials(Request request) {
        Request.Builder newRequestBuilder = request.newBuilder();

        //We should always remove the meta-data header
        newRequestBuilder.removeHeader("retrofit-header-sign-in");

        //add client credentials
        newRequestBuilder.addHeader(Api.Header.CLIENT_ID.getKey(), Api.Header.CLIENT_ID.getValue());
        newRequestBuilder.addHeader(Api.Header.CLIENT_SECRET.getKey(), Api.Header.CLIENT_SECRET.getValue());

        return newRequestBuilder.build();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Tags this thread's socket traffic for TrafficStats accounting.
        TrafficStats.setThreadStatsTag(1);

        Request request = chain.request();
        // Headers are read from the untouched request, so the auth and sign-in checks below do not
        // depend on the earlier rewrites.
        Headers headers = request.headers();
        // Version goes first, then content language, then Authorization, then client credentials;
        // a request may get both of the last two.
        request = addContentLanguage(addVersionHeader(request));

        //If we have the auth header we add the Authorization
        String authorizationHeaderValue = headers.get("retrofit-header-authorization");
        // Only the presence of the header matters; its value is never read.
        if (authorizationHeaderValue != null) {
            request = addAuthorization(request);
        }

        //If we have the SignIn header we add the client credentials informations
        String signInHeaderValue = headers.get("retrofit-header-sign-in");
        if (signInHeaderValue != null) {
            request = addClientCredentials(request);
        }

        return chain.proceed(request);
    }

}
