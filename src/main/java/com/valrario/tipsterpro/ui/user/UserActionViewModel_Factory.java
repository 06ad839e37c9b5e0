/*
 * Builds UserActionViewModel instances for injection. get() pulls an Application, a UserRepository
 * and an UnlockRepository from the three stored providers and passes them to the package-private
 * constructor, so each get() yields a new view model. create wraps the providers into a factory,
 * while newUserActionViewModel builds a view model directly from values that are already resolved.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActionViewModel_Factory implements Factory<UserActionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UnlockRepository> unlockRepositoryProvider;

  public UserActionViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnlockRepository> unlockRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.unlockRepositoryProvider = unlockRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so whether the repositories are shared between view
   * models depends on how those providers scope them.
   */
  @Override
  public UserActionViewModel get() {
    return new UserActionViewModel(
        applicationProvider.get(), userRepositoryProvider.get(), unlockRepositoryProvider.get());
  }

  public static UserActionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnlockRepository> unlockRepositoryProvider) {
    return new UserActionViewModel_Factory(
        applicationProvider, userRepositoryProvider, unlockRepositoryProvider);
  }

  public static UserActionViewModel newUserActionViewModel(
      Application application,
      UserRepository userRepository,
      UnlockRepository unlockRepository) {
    return new UserActionViewModel(application, userRepository, unlockRepository);
  }
}
