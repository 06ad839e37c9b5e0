/*
 * Dagger factory for the OkHttpClient. get() resolves a Context from its provider and passes it to
 * NetworkModule.provideOkHttpClient, which sets up the cache and the interceptor, and a null
 * return is rejected.
 */
package com.valrario.tipsterpro.io.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() builds a new client with its own Cache object over the same directory, because
    // the factory itself holds no instance.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  /**
   * Static form for callers that hold the module and a Context, keeping the null check.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
