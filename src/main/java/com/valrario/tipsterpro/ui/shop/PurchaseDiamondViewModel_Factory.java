/*
 * Dagger factory for PurchaseDiamondViewModel. create only stores the application and repository
 * providers, and nothing is resolved until get(). newPurchaseDiamondViewModel serves callers that
 * already hold both values and skips the providers.
 */
package com.valrario.tipsterpro.ui.shop;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PurchaseDiamondViewModel on every get(), reading both providers each time.
 */
public final class PurchaseDiamondViewModel_Factory implements Factory<PurchaseDiamondViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public PurchaseDiamondViewModel_Factory(
      Provider<Application> applicationProvider, Provider<ShopRepository> shopRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public PurchaseDiamondViewModel get() {
    // Whether the repository instance is shared between view models depends on its provider's
    // scope, not on this factory.
    return new PurchaseDiamondViewModel(applicationProvider.get(), shopRepositoryProvider.get());
  }

  public static PurchaseDiamondViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<ShopRepository> shopRepositoryProvider) {
    return new PurchaseDiamondViewModel_Factory(applicationProvider, shopRepositoryProvider);
  }

  public static PurchaseDiamondViewModel newPurchaseDiamondViewModel(Application application, ShopRepository shopRepository) {
    return new PurchaseDiamondViewModel(application, shopRepository);
  }
}
