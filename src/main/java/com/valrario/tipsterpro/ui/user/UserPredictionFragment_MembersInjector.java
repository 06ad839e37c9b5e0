/*
 * Supplies UserPredictionFragment's viewModelFactory. injectMembers reads one factory from the
 * provider per call and assigns it through the static injectMViewModelFactory. The fragment reads
 * this field in onCreate to obtain both of its view models, so the value has to be in place by
 * then.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPredictionFragment_MembersInjector
    implements MembersInjector<UserPredictionFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UserPredictionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<UserPredictionFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UserPredictionFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserPredictionFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      UserPredictionFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // A direct field write, so viewModelFactory in UserPredictionFragment must remain non-private.
    instance.viewModelFactory = mViewModelFactory;
  }
}
