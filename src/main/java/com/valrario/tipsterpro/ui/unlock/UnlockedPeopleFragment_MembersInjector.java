/*
 * Assigns the view model factory to an UnlockedPeopleFragment. The Provider is kept from
 * construction. Each injectMembers call takes a value from it with get() and writes that value
 * into the fragment's package-visible mViewModelFactory field through the static
 * injectMViewModelFactory.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockedPeopleFragment_MembersInjector
        implements MembersInjector<UnlockedPeopleFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public UnlockedPeopleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<UnlockedPeopleFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new UnlockedPeopleFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnlockedPeopleFragment instance) {
    // Calls get() once per injected fragment; what comes back depends on the provider.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      UnlockedPeopleFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
