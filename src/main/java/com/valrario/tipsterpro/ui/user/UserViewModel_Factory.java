/*
 * Builds UserViewModel instances for Dagger's Factory interface, taking the Application and the
 * UserRepository from their providers.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Each call queries both providers again and returns a new view model.
    return new UserViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  /** Proxies {@link UserViewModel#UserViewModel(Application, UserRepository)}. */
  public static UserViewModel newUserViewModel(
      Application application, UserRepository userRepository) {
    // Constructs directly, for callers that already hold both dependencies instead of providers.
    return new UserViewModel(application, userRepository);
  }
}
