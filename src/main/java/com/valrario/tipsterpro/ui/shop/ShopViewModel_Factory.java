/*
 * Dagger factory that builds a new ShopViewModel on each get call, reading the application and
 * repository from their providers at that moment rather than when the factory is built.
 */
package com.valrario.tipsterpro.ui.shop;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ShopRepository> repositoryProvider;

  public ShopViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<ShopRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    return new ShopViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers; it does the same as calling the constructor.
   */
  public static ShopViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ShopRepository> repositoryProvider) {
    return new ShopViewModel_Factory(applicationProvider, repositoryProvider);
  }
}
