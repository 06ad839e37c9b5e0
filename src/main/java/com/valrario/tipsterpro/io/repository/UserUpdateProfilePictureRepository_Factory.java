/*
 * Builds UserUpdateProfilePictureRepository instances for Dagger from a Provider of the picture
 * service. Callers either wrap a provider with create and call get, which resolves the service and
 * constructs a repository, or pass a ready service to newUserUpdateProfilePictureRepository
 * directly.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateProfilePictureRepository_Factory implements Factory<UserUpdateProfilePictureRepository> {
  private final Provider<UserUpdateProfilePictureService> serviceProvider;

  public UserUpdateProfilePictureRepository_Factory(
      Provider<UserUpdateProfilePictureService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserUpdateProfilePictureRepository get() {
    // Each call resolves the service again and constructs a new repository.
    return newUserUpdateProfilePictureRepository(serviceProvider.get());
  }

  public static UserUpdateProfilePictureRepository_Factory create(
      Provider<UserUpdateProfilePictureService> serviceProvider) {
    return new UserUpdateProfilePictureRepository_Factory(serviceProvider);
  }

  public static UserUpdateProfilePictureRepository newUserUpdateProfilePictureRepository(
      UserUpdateProfilePictureService service) {
    // This works only because this class shares the repository's package, whose constructor is
    // package-private.
    return new UserUpdateProfilePictureRepository(service);
  }
}
