/*
 * Produces FirebaseService for Dagger by resolving Retrofit and delegating to
 * NetworkModule.provideFirebaseService, which derives a Retrofit with another base URL. A null
 * result is turned into an exception.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.FirebaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFirebaseServiceFactory implements Factory<FirebaseService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFirebaseServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseService get() {
    // Each call repeats the derivation, building another Retrofit and proxy, because the factory
    // keeps no state beyond its two constructor arguments.
    return Preconditions.checkNotNull(
        module.provideFirebaseService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFirebaseServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFirebaseServiceFactory(module, retrofitProvider);
  }

  /**
   * Direct entry point that takes the module and Retrofit as arguments and gives the same non-null
   * guarantee.
   */
  public static FirebaseService proxyProvideFirebaseService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
