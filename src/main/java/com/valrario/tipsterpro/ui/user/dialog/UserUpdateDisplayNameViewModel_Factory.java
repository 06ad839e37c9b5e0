/*
 * Builds UserUpdateDisplayNameViewModel instances for Dagger's Factory interface. Each get() call
 * takes the Application and the UserRepository from their providers.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateDisplayNameViewModel_Factory implements Factory<UserUpdateDisplayNameViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUpdateDisplayNameViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUpdateDisplayNameViewModel get() {
    // Each call queries both providers again and returns a new view model. Whether the repository
    // is shared depends on how it is bound.
    return new UserUpdateDisplayNameViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static UserUpdateDisplayNameViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserUpdateDisplayNameViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  /** Proxies {@link UserUpdateDisplayNameViewModel#UserUpdateDisplayNameViewModel(Application, UserRepository)}. */
  public static UserUpdateDisplayNameViewModel newUserUpdateDisplayNameViewModel(
      Application application, UserRepository userRepository) {
    // Constructs directly, for callers that already hold both dependencies rather than providers.
    return new UserUpdateDisplayNameViewModel(application, userRepository);
  }
}
