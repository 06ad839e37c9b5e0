/*
 * Dagger members injector that sets the dialog's package-visible viewModelFactory field from a
 * provider. It must run before the dialog's onCreate, which reads that field to build the view
 * model.
 */
package com.valrario.tipsterpro.ui.shorten;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortenUrlAndShareDialog_MembersInjector
implements MembersInjector<ShortenUrlAndShareDialog> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ShortenUrlAndShareDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShortenUrlAndShareDialog instance) {
    instance.viewModelFactory = mViewModelFactoryProvider.get();
  }

  public static MembersInjector<ShortenUrlAndShareDialog> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ShortenUrlAndShareDialog_MembersInjector(mViewModelFactoryProvider);
  }

  /**
   * Static setter for callers that already hold a factory instance rather than a provider.
   */
  public static void injectMViewModelFactory(
      ShortenUrlAndShareDialog instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
