/*
 * Supplies ShopRepository instances to Dagger and can reach the package-private constructor
 * because it sits in the same package. get() builds a new repository from the provider's current
 * ShopService, and newShopRepository does the same from a service passed in directly.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.ShopService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<ShopService> serviceProvider;

  public ShopRepository_Factory(Provider<ShopService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShopRepository get() {
    return new ShopRepository(serviceProvider.get());
  }

  public static ShopRepository_Factory create(Provider<ShopService> serviceProvider) {
    return new ShopRepository_Factory(serviceProvider);
  }

  public static ShopRepository newShopRepository(ShopService service) {
    return new ShopRepository(service);
  }
}
