/*
 * Dagger factory for the view model that updates the profile picture from a URI, built around an
 * application provider and a repository provider. get() takes one value from each and passes them
 * to the package-private constructor, which this class can reach because it sits in the same
 * package. The static newUserUpdateProfilePictureFromUriLoadingViewModel builds the view model
 * from values already in hand and skips the providers.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserUpdateProfilePictureFromUriLoadingViewModel on every get(), reading both providers each time.
 */
public final class UserUpdateProfilePictureFromUriLoadingViewModel_Factory implements Factory<UserUpdateProfilePictureFromUriLoadingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider;

  public UserUpdateProfilePictureFromUriLoadingViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userUpdateProfilePictureRepositoryProvider = userUpdateProfilePictureRepositoryProvider;
  }

  @Override
  public UserUpdateProfilePictureFromUriLoadingViewModel get() {
    // Argument order follows the view model constructor: application first, repository second;
    // unscoped providers hand out new values on each call.
    return new UserUpdateProfilePictureFromUriLoadingViewModel(applicationProvider.get(), userUpdateProfilePictureRepositoryProvider.get());
  }

  /**
   * Static entry point with the same result as calling the constructor.
   */
  public static UserUpdateProfilePictureFromUriLoadingViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider) {
    return new UserUpdateProfilePictureFromUriLoadingViewModel_Factory(applicationProvider, userUpdateProfilePictureRepositoryProvider);
  }

  public static UserUpdateProfilePictureFromUriLoadingViewModel newUserUpdateProfilePictureFromUriLoadingViewModel(Application application, UserUpdateProfilePictureRepository userUpdateProfilePictureRepository) {
    return new UserUpdateProfilePictureFromUriLoadingViewModel(application, userUpdateProfilePictureRepository);
  }
}
