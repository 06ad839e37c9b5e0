/*
 * Supplies UnlockService to Dagger. The stored Retrofit provider is resolved on each get(), handed
 * to NetworkModule.provideUnlockService, and the result must be non-null or an exception is
 * thrown.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.UnlockService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUnlockServiceFactory implements Factory<UnlockService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUnlockServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnlockService get() {
    // The module method is called afresh every time, since the factory holds only its constructor
    // arguments.
    return Preconditions.checkNotNull(
        module.provideUnlockService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideUnlockServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUnlockServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes the module and Retrofit as explicit arguments instead of providers and applies the same
   * null guard.
   */
  public static UnlockService proxyProvideUnlockService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUnlockService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
