/*
 * Injects EarningDetailSeeAllFragment by reusing the parent fragment injector's static helper,
 * because viewModelFactory is declared on EarningDetailFragment. viewModelFactory is the only
 * field set, with one Provider get per injectMembers call.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningDetailSeeAllFragment_MembersInjector implements MembersInjector<EarningDetailSeeAllFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public EarningDetailSeeAllFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<EarningDetailSeeAllFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new EarningDetailSeeAllFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EarningDetailSeeAllFragment instance) {
    EarningDetailFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
