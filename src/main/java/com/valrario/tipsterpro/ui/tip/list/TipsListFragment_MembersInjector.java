/*
 * Sets the injected view model factory on a TipsListFragment, taking it from its provider on each
 * injectMembers call.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsListFragment_MembersInjector implements MembersInjector<TipsListFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public TipsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<TipsListFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new TipsListFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TipsListFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      TipsListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This direct write works only because viewModelFactory in TipsListFragment is not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
