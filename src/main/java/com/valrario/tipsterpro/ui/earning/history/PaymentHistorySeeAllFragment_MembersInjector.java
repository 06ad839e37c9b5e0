/*
 * Fills the one injectable field of PaymentHistorySeeAllFragment, the view model factory it
 * inherits from PaymentHistoryFragment, with a value taken from the provider on each injectMembers
 * call.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistorySeeAllFragment_MembersInjector
    implements MembersInjector<PaymentHistorySeeAllFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public PaymentHistorySeeAllFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<PaymentHistorySeeAllFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new PaymentHistorySeeAllFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentHistorySeeAllFragment instance) {
    // Reuses the parent's static setter because the field is declared in the parent class.
    PaymentHistoryFragment_MembersInjector.injectMViewModelFactory(
        instance, mViewModelFactoryProvider.get());
  }
}
