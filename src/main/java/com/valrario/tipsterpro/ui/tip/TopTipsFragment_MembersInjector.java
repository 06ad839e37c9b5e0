/*
 * Sets the view model factory on a TopTipsFragment: injectMembers takes a value from the provider
 * and writes it straight into the fragment's package-private field.
 */
package com.valrario.tipsterpro.ui.tip;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopTipsFragment_MembersInjector implements MembersInjector<TopTipsFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public TopTipsFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<TopTipsFragment> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new TopTipsFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TopTipsFragment instance) {
    // The provider is asked again on each call, so the provider alone decides whether the same
    // factory instance comes back.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(TopTipsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
