/*
 * Dagger factory that produces the CurrencyDao on each get() by pulling the AppDatabase from its
 * provider and calling DatabaseModule.provideCurrencyDao. A null result throws instead of being
 * returned.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.db.AppDatabase;
import com.valrario.tipsterpro.db.dao.CurrencyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCurrencyDaoFactory implements Factory<CurrencyDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCurrencyDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CurrencyDao get() {
    // The factory keeps no cached value, so each get() resolves the database again and calls the
    // module method again.
    return Preconditions.checkNotNull(
        module.provideCurrencyDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvideCurrencyDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCurrencyDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static path for callers that already hold the module and the database; it applies the same
   * null check without going through providers.
   */
  public static CurrencyDao proxyProvideCurrencyDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideCurrencyDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
