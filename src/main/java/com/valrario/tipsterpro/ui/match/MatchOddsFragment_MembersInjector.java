/*
 * Fills MatchOddsFragment's viewModelFactory field. injectMembers takes a
 * ViewModelProvider.Factory from the stored provider on each call and assigns it through
 * injectMViewModelFactory, which can also be called directly with a ready factory. create wraps a
 * provider in a new injector.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchOddsFragment_MembersInjector implements MembersInjector<MatchOddsFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public MatchOddsFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<MatchOddsFragment> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new MatchOddsFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MatchOddsFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(MatchOddsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
