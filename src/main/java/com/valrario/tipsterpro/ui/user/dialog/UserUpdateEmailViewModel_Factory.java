/*
 * Builds UserUpdateEmailViewModel instances for dependency injection, and it must sit in this
 * package because the constructor is package-private. get() asks its providers for an Application
 * and a UserRepository and returns a new ViewModel on each call. create wraps two providers in a
 * factory, and newUserUpdateEmailViewModel constructs one directly from ready instances.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateEmailViewModel_Factory implements Factory<UserUpdateEmailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUpdateEmailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUpdateEmailViewModel get() {
    return new UserUpdateEmailViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static UserUpdateEmailViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserUpdateEmailViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  public static UserUpdateEmailViewModel newUserUpdateEmailViewModel(Application application,
      UserRepository userRepository) {
    return new UserUpdateEmailViewModel(application, userRepository);
  }
}
