package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserUpdatePasswordViewModel instances for dependency injection, and it sits in this
 * package because that constructor is package-private. get() asks its two providers for an
 * Application and a UserRepository and constructs a new ViewModel on each call. create wraps the
 * providers in a factory, and newUserUpdatePasswordViewModel builds one directly from given
 * instances.
 */
public final class UserUpdatePasswordViewModel_Factory implements Factory<UserUpdatePasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUpdatePasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUpdatePasswordViewModel get() {
    return new UserUpdatePasswordViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static UserUpdatePasswordViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserUpdatePasswordViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  public static UserUpdatePasswordViewModel newUserUpdatePasswordViewModel(Application application,
      UserRepository userRepository) {
    return new UserUpdatePasswordViewModel(application, userRepository);
  }
}
