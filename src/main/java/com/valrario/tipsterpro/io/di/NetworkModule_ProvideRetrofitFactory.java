/*
 * Dagger factory for the shared Retrofit. It keeps three providers, for Context, OkHttpClient and
 * Gson. On get() it resolves all three and hands them to NetworkModule.provideRetrofit, so the
 * Retrofit uses whatever client and Gson those providers return at that moment. A null result
 * raises an exception.
 */
package com.valrario.tipsterpro.io.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, Context then OkHttpClient then Gson, and a failure in
    // any provider stops the call before the module runs.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, contextProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Direct call with all four inputs supplied, which skips providers but keeps the non-null rule.
   */
  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance, Context context, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(context, okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
