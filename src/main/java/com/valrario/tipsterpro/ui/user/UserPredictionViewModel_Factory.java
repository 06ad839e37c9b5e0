/*
 * Builds UserPredictionViewModel instances for Dagger's Factory interface, taking the Application
 * and the UserRepository from their providers.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPredictionViewModel_Factory implements Factory<UserPredictionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public UserPredictionViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserPredictionViewModel get() {
    // Each call asks both providers again and returns a new view model. Whether the dependencies
    // are shared depends on how they are bound.
    return new UserPredictionViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static UserPredictionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    return new UserPredictionViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /** Proxies {@link UserPredictionViewModel#UserPredictionViewModel(Application, UserRepository)}. */
  public static UserPredictionViewModel newUserPredictionViewModel(
      Application application, UserRepository userRepository) {
    // Constructs directly, for callers that already hold both dependencies rather than providers.
    return new UserPredictionViewModel(application, userRepository);
  }
}
