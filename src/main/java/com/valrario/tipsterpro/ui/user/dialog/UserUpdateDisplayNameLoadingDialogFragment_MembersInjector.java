/*
 * Sets the ViewModelProvider.Factory field on UserUpdateDisplayNameLoadingDialogFragment for
 * Dagger's MembersInjector interface, taking a value from the provider on each injectMembers call.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateDisplayNameLoadingDialogFragment_MembersInjector implements MembersInjector<UserUpdateDisplayNameLoadingDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UserUpdateDisplayNameLoadingDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(UserUpdateDisplayNameLoadingDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static MembersInjector<UserUpdateDisplayNameLoadingDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UserUpdateDisplayNameLoadingDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  public static void injectMViewModelFactory(
      UserUpdateDisplayNameLoadingDialogFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private and this class must
    // stay in the same package.
    instance.viewModelFactory = mViewModelFactory;
  }
}
