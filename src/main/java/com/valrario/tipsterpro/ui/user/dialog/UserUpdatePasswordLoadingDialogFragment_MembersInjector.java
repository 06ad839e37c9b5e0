/*
 * Sets the viewModelFactory field of UserUpdatePasswordLoadingDialogFragment from a provider.
 * injectMembers requests a factory from the provider on each call and passes it to the static
 * injectMViewModelFactory, which assigns the field directly. That assignment depends on the field
 * being non-private and on this class sharing the fragment's package.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdatePasswordLoadingDialogFragment_MembersInjector
    implements MembersInjector<UserUpdatePasswordLoadingDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UserUpdatePasswordLoadingDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<UserUpdatePasswordLoadingDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UserUpdatePasswordLoadingDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserUpdatePasswordLoadingDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      UserUpdatePasswordLoadingDialogFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
