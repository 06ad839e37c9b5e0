/*
 * Dagger members injector for the profile picture loading dialog, keeping one factory provider. On
 * each injectMembers call it takes a value from that provider and stores it through
 * injectMViewModelFactory, which writes the package-private viewModelFactory field. The dialog
 * relies on this happening in onAttach, before onCreate passes the field to ViewModelProviders.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateProfilePictureLoadingDialogFragment_MembersInjector implements
    MembersInjector<UserUpdateProfilePictureLoadingDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UserUpdateProfilePictureLoadingDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    mViewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserUpdateProfilePictureLoadingDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserUpdateProfilePictureLoadingDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserUpdateProfilePictureLoadingDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      UserUpdateProfilePictureLoadingDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
