/*
 * Builds the app's HTTP stack as singletons. One OkHttpClient has a disk cache and a request
 * interceptor, one Retrofit sits on top of it with custom converter and call adapter factories,
 * and most API service interfaces are created straight from that Retrofit. Two services differ:
 * the profile picture upload service gets a derived client with longer timeouts and its own base
 * URL, and the Firebase service reuses the Retrofit setup with another base URL. Each base URL
 * comes from a system property, with a default when the property is unset.
 */
package com.valrario.tipsterpro.io.di;

import android.content.Context;

import com.google.gson.Gson;
import com.valrario.tipsterpro.common.util.CacheUtils;
import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.api.FirebaseService;
import com.valrario.tipsterpro.io.api.LeaderBoardService;
import com.valrario.tipsterpro.io.api.MatchService;
import com.valrario.tipsterpro.io.api.NoticeService;
import com.valrario.tipsterpro.io.api.ShopService;
import com.valrario.tipsterpro.io.api.UnlockService;
import com.valrario.tipsterpro.io.api.UserService;
import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;
import com.valrario.tipsterpro.io.di.qualifier.ApplicationContext;
import com.valrario.tipsterpro.retrofit.RequestInterceptor;
import com.valrario.tipsterpro.retrofit.ValraRioGsonConverterFactory;
import com.valrario.tipsterpro.retrofit.adapter.callerror.CallErrorAwareAdapterFactory;
import com.valrario.tipsterpro.retrofit.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
class NetworkModule {

    @Provides
    @Singleton
    LeaderBoardService provideLeaderBoardService(Retrofit retrofit) {
        // Each service is a Retrofit proxy over the shared Retrofit, and @Singleton keeps one
        // proxy per component.
        return retrofit.create(LeaderBoardService.class);
    }

    @Provides
    @Singleton
    UserUpdateProfilePictureService provideUpdateProfilePictureService(Retrofit retrofit, OkHttpClient okHttpClient) {
        // newBuilder starts from the base client's cache, interceptors and connection pool, so
        // only the timeouts below differ and the shared client stays unchanged.
        final OkHttpClient.Builder httpClientBuilder = okHttpClient.newBuilder();
        // Sixty-second connect, read and write timeouts give slow image uploads far more room than
        // OkHttp's 10-second defaults.
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        final OkHttpClient uploadOkHttpClient = httpClientBuilder.build();
        // retrofit.newBuilder keeps the converter and call adapter factories of the main Retrofit,
        // replacing only the base URL and the client.
        final Retrofit uploadPictureRetrofit = retrofit.newBuilder()
                .baseUrl(System.getProperty("tipster.upload.url", "https://uploads.appbackend.example/"))
                .client(uploadOkHttpClient)
                .build();

        return uploadPictureRetrofit.create(UserUpdateProfilePictureService.class);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(@ApplicationContext Context context) {
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Responses are cached in the app's DATA cache directory up to 16 * 1024 * 1024 =
        // 16,777,216 bytes, and OkHttp evicts older entries once that size is passed.
        httpClientBuilder.cache(new Cache(CacheUtils.getCacheDirectory(
                context, CacheUtils.CacheType.DATA), 16L * 1024L * 1024L /* 16 MiB */));

        // The interceptor is added as an application interceptor, so it runs once per call before
        // the response cache is consulted.
        final RequestInterceptor requestInterceptor = new RequestInterceptor(context);
        httpClientBuilder.addInterceptor(requestInterceptor).build();

        return httpClientBuilder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(@ApplicationContext Context context, OkHttpClient okHttpClient, Gson gson) {
        // Call adapter factories are tried in the order added, so RxJava2CallAdapterFactory gets
        // the first chance at a return type and CallErrorAwareAdapterFactory handles the types it
        // declines.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tipster.api.url", "https://api.appbackend.example/v2/"))
                .client(okHttpClient)
                .addConverterFactory(ValraRioGsonConverterFactory.create(context, gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create(context, gson))
                .addCallAdapterFactory(new CallErrorAwareAdapterFactory(context, gson))
                .build();
    }

    @Provides
    @Singleton
    UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Provides
    @Singleton
    MatchService provideMatchService(Retrofit retrofit) {
        return retrofit.create(MatchService.class);
    }

    @Provides
    @Singleton
    UnlockService provideUnlockService(Retrofit retrofit) {
        return retrofit.create(UnlockService.class);
    }

    @Provides
    @Singleton
    NoticeService provideNoticeService(Retrofit retrofit) {
        return retrofit.create(NoticeService.class);
    }

    @Provides
    @Singleton
    ShopService provideShopService(Retrofit retrofit) {
        return retrofit.create(ShopService.class);
    }

    @Provides
    @Singleton
    AccountService provideAccountService(Retrofit retrofit) {
        return retrofit.create(AccountService.class);
    }

    @Provides
    @Singleton
    FirebaseService provideFirebaseService(Retrofit retrofit) {
        // Deriving from the shared Retrofit keeps the same client, interceptor, converter and
        // adapters and changes only the base URL, which points at the dynamic links endpoint.
        return retrofit.newBuilder()
                .baseUrl(System.getProperty("tipster.links.url", "https://firebasedynamiclinks.googleapis.com/v1/"))
                .build().create(FirebaseService.class);
    }
}
