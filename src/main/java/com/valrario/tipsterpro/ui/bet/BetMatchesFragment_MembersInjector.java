/*
 * Fills the fragment's viewModelFactory field: injectMembers takes a value from the provider on
 * each call and passes it to the static injectMViewModelFactory, which writes the field directly.
 * create only wraps the given provider.
 */
package com.valrario.tipsterpro.ui.bet;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetMatchesFragment_MembersInjector implements MembersInjector<BetMatchesFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public BetMatchesFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BetMatchesFragment> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new BetMatchesFragment_MembersInjector(mViewModelFactoryProvider);}

  @Override
  public void injectMembers(BetMatchesFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(BetMatchesFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // A direct field write, which works because viewModelFactory is package-private in the same
    // package.
    instance.viewModelFactory = mViewModelFactory;
  }
}
