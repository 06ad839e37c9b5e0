/*
 * Dagger factory for ShopService. get() resolves Retrofit from the stored provider, calls
 * NetworkModule.provideShopService, and refuses a null result by throwing.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.ShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideShopServiceFactory implements Factory<ShopService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideShopServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopService get() {
    // Because nothing is stored, each get() creates the service proxy anew from the current
    // Retrofit.
    return Preconditions.checkNotNull(
        module.provideShopService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideShopServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideShopServiceFactory(module, retrofitProvider);
  }

  /**
   * Static route for callers that already have the module and Retrofit, with the same null check.
   */
  public static ShopService proxyProvideShopService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideShopService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
