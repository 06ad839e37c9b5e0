/*
 * Dagger factory that hands out the AccountService. get() obtains Retrofit from its provider,
 * calls NetworkModule.provideAccountService with it, and throws a NullPointerException with the
 * shown message if that returns null.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountService get() {
    // Retrofit is fetched on every call and nothing is stored, so repeated get() calls ask the
    // module for a new service proxy each time.
    return Preconditions.checkNotNull(
        module.provideAccountService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAccountServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountServiceFactory(module, retrofitProvider);
  }

  /**
   * Static variant for code that already holds the module and Retrofit; it skips providers but
   * keeps the null check.
   */
  public static AccountService proxyProvideAccountService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAccountService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
