/*
 * Factory that builds a FirebaseJobDispatcher by resolving a Context from its provider and passing
 * it to AppModule.provideJobDispatcher. Each get() repeats both steps, and this class caches
 * nothing.
 */
package com.valrario.tipsterpro.io.di;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideJobDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final AppModule module;

  /**
   * Resolved on each get(), not at construction, so the Context is fetched only when a dispatcher
   * is requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideJobDispatcherFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return proxyProvideJobDispatcher(module, contextProvider.get());
  }

  public static AppModule_ProvideJobDispatcherFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideJobDispatcherFactory(module, contextProvider);
  }

  public static FirebaseJobDispatcher proxyProvideJobDispatcher(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideJobDispatcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
