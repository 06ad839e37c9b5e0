/*
 * Sets the fragment's ViewModel factory field from a Provider. injectMembers asks the provider for
 * a value on each call and hands it to injectMViewModelFactory, which writes the field directly;
 * that direct write needs mViewModelFactory in the fragment to be at least package-private.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchOverviewFragment_MembersInjector implements MembersInjector<MatchOverviewFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public MatchOverviewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<MatchOverviewFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new MatchOverviewFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MatchOverviewFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(MatchOverviewFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
