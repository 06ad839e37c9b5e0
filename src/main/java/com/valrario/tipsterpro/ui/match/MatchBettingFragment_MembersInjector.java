/*
 * Sets MatchBettingFragment's viewModelFactory field from a stored provider. The constructor and
 * create only keep the provider, and each injectMembers call fetches one factory from it.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchBettingFragment_MembersInjector implements MembersInjector<MatchBettingFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public MatchBettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<MatchBettingFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new MatchBettingFragment_MembersInjector(mViewModelFactoryProvider);
  }

  public static void injectMViewModelFactory(
      MatchBettingFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // Assigns the field directly, so viewModelFactory must be visible to this package.
    instance.viewModelFactory = mViewModelFactory;
  }

  @Override
  public void injectMembers(MatchBettingFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
