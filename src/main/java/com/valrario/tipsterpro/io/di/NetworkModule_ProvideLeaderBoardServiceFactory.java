/*
 * Dagger factory for LeaderBoardService. It stores the module and a Retrofit provider, given
 * through create() or the constructor. On get() it passes the resolved Retrofit to
 * provideLeaderBoardService and fails fast when the module returns null.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.LeaderBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLeaderBoardServiceFactory implements Factory<LeaderBoardService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLeaderBoardServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeaderBoardService get() {
    // The provider is resolved here rather than in the constructor, so Retrofit is built only once
    // a LeaderBoardService is actually requested.
    return Preconditions.checkNotNull(
        module.provideLeaderBoardService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLeaderBoardServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLeaderBoardServiceFactory(module, retrofitProvider);
  }

  /**
   * Bypasses providers for callers that already have both arguments, while the same null check
   * still applies.
   */
  public static LeaderBoardService proxyProvideLeaderBoardService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLeaderBoardService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
