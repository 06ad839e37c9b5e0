/*
 * Assigns the view model factory to an UnlockedMatchesFragment. The Provider is kept from
 * construction. Each injectMembers call takes a value from it with get() and writes that value
 * into the fragment's package-visible mViewModelFactory field through the static
 * injectMViewModelFactory.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockedMatchesFragment_MembersInjector
        implements MembersInjector<UnlockedMatchesFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UnlockedMatchesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<UnlockedMatchesFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UnlockedMatchesFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnlockedMatchesFragment instance) {
    // Calls get() once per injected fragment; what comes back depends on the provider.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      UnlockedMatchesFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
