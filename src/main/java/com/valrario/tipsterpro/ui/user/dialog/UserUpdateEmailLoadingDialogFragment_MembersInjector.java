/*
 * Sets the viewModelFactory field of UserUpdateEmailLoadingDialogFragment from a provider.
 * injectMembers asks the provider for a factory on every call and passes it to the static
 * injectMViewModelFactory, which writes the field directly. That write works only because the
 * field is not private and this class shares the fragment's package.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateEmailLoadingDialogFragment_MembersInjector implements MembersInjector<UserUpdateEmailLoadingDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UserUpdateEmailLoadingDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<UserUpdateEmailLoadingDialogFragment> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UserUpdateEmailLoadingDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserUpdateEmailLoadingDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(UserUpdateEmailLoadingDialogFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
