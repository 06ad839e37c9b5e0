/*
 * Dagger members injector that sets the viewModelFactory field of DailyLoginDialogFragment, which
 * the fragment triggers in onAttach before onCreate builds its view model. injectMembers takes a
 * value from the provider on each call, while the static helper assigns a factory the caller
 * already has.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyLoginDialogFragment_MembersInjector implements MembersInjector<DailyLoginDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public DailyLoginDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<DailyLoginDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new DailyLoginDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DailyLoginDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      DailyLoginDialogFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // Direct field assignment works because the field is package-private and this injector sits in
    // the same package.
    instance.viewModelFactory = mViewModelFactory;
  }
}
