/*
 * Supplies a BetMatchDialogFragment's view-model factory field from a Provider. create wraps the
 * provider. injectMembers asks it for one factory on every call and writes that factory through
 * the static setter. A caller that already holds a factory can use the setter directly.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetMatchDialogFragment_MembersInjector implements MembersInjector<BetMatchDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public BetMatchDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BetMatchDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new BetMatchDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BetMatchDialogFragment instance) {
    // Provider.get runs once per injection, so whether two fragments share a factory depends on
    // how the provider is bound.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(BetMatchDialogFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
