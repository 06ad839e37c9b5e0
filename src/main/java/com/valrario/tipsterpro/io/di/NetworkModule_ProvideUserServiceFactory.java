/*
 * Dagger factory for UserService. get() resolves Retrofit, calls NetworkModule.provideUserService
 * and throws a NullPointerException with the shown message if the module returns null.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // Nothing is cached, so each get() asks the module for a fresh proxy built from the current
    // Retrofit.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideUserServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  /**
   * Static shortcut for callers that already hold the module and Retrofit, keeping the null check.
   */
  public static UserService proxyProvideUserService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUserService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
