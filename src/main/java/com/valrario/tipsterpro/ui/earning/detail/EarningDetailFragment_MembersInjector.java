/*
 * Writes a Provider-supplied ViewModelProvider.Factory into EarningDetailFragment's
 * viewModelFactory field on each injectMembers call. The static helper is public so the subclass
 * injector can reuse it for the same field.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningDetailFragment_MembersInjector implements MembersInjector<EarningDetailFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public EarningDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<EarningDetailFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new EarningDetailFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EarningDetailFragment instance) {
    // One get() call per injection; whether the same factory comes back is up to the Provider.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(EarningDetailFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
