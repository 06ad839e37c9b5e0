/*
 * Supplies MatchService to Dagger. get() resolves Retrofit, calls
 * NetworkModule.provideMatchService and guards the result with Preconditions.checkNotNull, which
 * throws rather than return null.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.MatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMatchServiceFactory implements Factory<MatchService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMatchServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchService get() {
    // Nothing is cached here, so provideMatchService runs again on each get() with whatever
    // Retrofit the provider returns.
    return Preconditions.checkNotNull(
        module.provideMatchService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMatchServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMatchServiceFactory(module, retrofitProvider);
  }

  /**
   * Static shortcut that takes the module and Retrofit directly and returns the same checked
   * result.
   */
  public static MatchService proxyProvideMatchService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMatchService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
