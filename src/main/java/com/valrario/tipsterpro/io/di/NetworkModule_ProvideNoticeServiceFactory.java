/*
 * Dagger factory for NoticeService. It pairs the module with a Retrofit provider, and get()
 * resolves Retrofit, passes it to provideNoticeService and converts a null return into a
 * NullPointerException.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.api.NoticeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNoticeServiceFactory implements Factory<NoticeService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNoticeServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoticeService get() {
    // Every get() invokes the module again, because this class holds only its two constructor
    // arguments and no result.
    return Preconditions.checkNotNull(
        module.provideNoticeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNoticeServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNoticeServiceFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller supply the module and Retrofit itself, while the null guard stays the same.
   */
  public static NoticeService proxyProvideNoticeService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNoticeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
