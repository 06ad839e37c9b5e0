/*
 * Supplies UnlockRepository instances to Dagger: each get() call builds a new repository from the
 * UnlockService the provider returns at that moment, and create wraps a provider in a new factory.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.UnlockService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockRepository_Factory implements Factory<UnlockRepository> {
  private final Provider<UnlockService> unlockServiceProvider;

  public UnlockRepository_Factory(Provider<UnlockService> unlockServiceProvider) {
    this.unlockServiceProvider = unlockServiceProvider;
  }

  @Override
  public UnlockRepository get() {
    return new UnlockRepository(unlockServiceProvider.get());
  }

  public static UnlockRepository_Factory create(Provider<UnlockService> unlockServiceProvider) {
    return new UnlockRepository_Factory(unlockServiceProvider);
  }
}
