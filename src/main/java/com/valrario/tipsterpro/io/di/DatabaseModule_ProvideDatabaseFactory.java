/*
 * Dagger factory for AppDatabase. get() fetches the Application from its provider, passes it to
 * DatabaseModule.provideDatabase and rejects a null result with a NullPointerException carrying
 * the message shown.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;

import com.valrario.tipsterpro.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // No value is cached here, so every get() calls provideDatabase and builds another Room
    // database.
    return Preconditions.checkNotNull(
        module.provideDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  /**
   * Same construction and null check for callers that pass the module and the Application
   * directly.
   */
  public static AppDatabase proxyProvideDatabase(DatabaseModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
