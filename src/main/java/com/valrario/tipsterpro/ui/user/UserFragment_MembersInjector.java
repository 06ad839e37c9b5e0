/*
 * Sets UserFragment's viewModelFactory field from a provider. injectMembers fetches a factory on
 * every call and hands it to the static injectMViewModelFactory, which can also be called on its
 * own with a factory that is already resolved.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UserFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UserFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      UserFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // A direct field write, so viewModelFactory in UserFragment cannot be private.
    instance.viewModelFactory = mViewModelFactory;
  }
}
