/*
 * Sets the view model factory field of PaymentHistoryFragment from a provider that is queried once
 * per injectMembers call.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryFragment_MembersInjector
    implements MembersInjector<PaymentHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public PaymentHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<PaymentHistoryFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new PaymentHistoryFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Static so the see-all fragment's injector can reuse it for the field it inherits; the field is
   * package-visible, which lets this class assign it directly.
   */
  public static void injectMViewModelFactory(
      PaymentHistoryFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
