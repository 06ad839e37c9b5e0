/*
 * Dagger factory for UserUpdateProfilePictureLoadingViewModel, whose @Inject constructor is
 * package-private, so this class has to share its package. create and the constructor take the
 * application and repository providers. get() resolves both and constructs the view model, while
 * newUserUpdateProfilePictureLoadingViewModel does the same from values already in hand.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserUpdateProfilePictureLoadingViewModel on every get(), reading both providers each time.
 */
public final class UserUpdateProfilePictureLoadingViewModel_Factory implements Factory<UserUpdateProfilePictureLoadingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider;

  public UserUpdateProfilePictureLoadingViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userUpdateProfilePictureRepositoryProvider = userUpdateProfilePictureRepositoryProvider;
  }

  @Override
  public UserUpdateProfilePictureLoadingViewModel get() {
    // Both providers are read on each call, so an unscoped repository provider yields a new
    // repository for every view model.
    return new UserUpdateProfilePictureLoadingViewModel(applicationProvider.get(), userUpdateProfilePictureRepositoryProvider.get());
  }

  public static UserUpdateProfilePictureLoadingViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserUpdateProfilePictureRepository> userUpdateProfilePictureRepositoryProvider) {
    return new UserUpdateProfilePictureLoadingViewModel_Factory(applicationProvider, userUpdateProfilePictureRepositoryProvider);
  }

  /**
   * Skips the providers and takes the application and repository as given.
   */
  public static UserUpdateProfilePictureLoadingViewModel newUserUpdateProfilePictureLoadingViewModel(Application application, UserUpdateProfilePictureRepository userUpdateProfilePictureRepository) {
    return new UserUpdateProfilePictureLoadingViewModel(application, userUpdateProfilePictureRepository);
  }
}
