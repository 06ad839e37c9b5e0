package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() calls the provider for every new instance. newUserRepository builds from a given service
 * without a provider.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserService> serviceProvider;

  public UserRepository_Factory(Provider<UserService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(serviceProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserService> serviceProvider) {
    return new UserRepository_Factory(serviceProvider);
  }

  public static UserRepository newUserRepository(UserService service) {
    return new UserRepository(service);
  }
}
