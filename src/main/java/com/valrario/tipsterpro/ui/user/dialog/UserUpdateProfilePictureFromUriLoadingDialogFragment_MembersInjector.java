/*
 * Sets the two @Inject fields of UserUpdateProfilePictureFromUriLoadingDialogFragment for Dagger.
 * It holds one Provider per field. injectMembers takes a value from each provider and assigns it
 * through the static helpers. Those helpers write the fragment's package-private fields directly,
 * so this class has to stay in the fragment's package.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;

import com.valrario.tipsterpro.io.api.UserUpdateProfilePictureService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector implements
    MembersInjector<UserUpdateProfilePictureFromUriLoadingDialogFragment> {
  /**
   * Each injectMembers call asks the providers again, so whether the objects are shared is decided
   * by the providers, not here.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<UserUpdateProfilePictureService> mUserServiceProvider;

  public UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserUpdateProfilePictureService> userServiceProvider) {
    mViewModelFactoryProvider = viewModelFactoryProvider;
    mUserServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserUpdateProfilePictureFromUriLoadingDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserUpdateProfilePictureService> userServiceProvider) {
    return new UserUpdateProfilePictureFromUriLoadingDialogFragment_MembersInjector(
        viewModelFactoryProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(UserUpdateProfilePictureFromUriLoadingDialogFragment instance) {
    // The fragment calls this from onAttach. viewModelFactory must be set by then because the
    // fragment's onCreate uses it.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMViewModelFactory(
      UserUpdateProfilePictureFromUriLoadingDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMUserService(
      UserUpdateProfilePictureFromUriLoadingDialogFragment instance,
      UserUpdateProfilePictureService userService) {
    instance.userService = userService;
  }
}
