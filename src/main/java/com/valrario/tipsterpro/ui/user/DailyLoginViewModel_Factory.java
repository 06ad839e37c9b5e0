/*
 * Dagger provider that builds a DailyLoginViewModel from an Application and a UserRepository. The
 * instance form takes both dependencies from its providers, while the static helper builds the
 * view model from values already at hand.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginViewModel_Factory implements Factory<DailyLoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DailyLoginViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DailyLoginViewModel get() {
    // Both providers are queried on each call, so every get returns a new view model.
    return new DailyLoginViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static DailyLoginViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DailyLoginViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  public static DailyLoginViewModel newDailyLoginViewModel(
      Application application, UserRepository userRepository) {
    return new DailyLoginViewModel(application, userRepository);
  }
}
