/*
 * Dagger factory for UserUpdateProfilePictureService. Unlike the other service factories here it
 * needs two inputs, Retrofit and OkHttpClient, because
 * NetworkModule.provideUpdateProfilePictureService derives both a longer-timeout client and a
 * Retrofit with the upload base URL from them. A null result is rejected.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUpdateProfilePictureServiceFactory implements
    Factory<UserUpdateProfilePictureService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideUpdateProfilePictureServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserUpdateProfilePictureService get() {
    // Retrofit is resolved before OkHttpClient, both are passed unchanged, and the module builds
    // fresh upload instances from them on every call.
    return Preconditions.checkNotNull(
        module.provideUpdateProfilePictureService(retrofitProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideUpdateProfilePictureServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // create() only stores the module and both providers; no network object is built until get()
    // runs.
    return new NetworkModule_ProvideUpdateProfilePictureServiceFactory(module, retrofitProvider, okHttpClientProvider);
  }

  public static UserUpdateProfilePictureService proxyProvideUpdateProfilePictureService(
      NetworkModule instance, Retrofit retrofit, OkHttpClient okHttpClient) {
    // Static call with explicit arguments that returns the same checked service.
    return Preconditions.checkNotNull(
        instance.provideUpdateProfilePictureService(retrofit, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
