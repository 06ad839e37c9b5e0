/*
 * Dagger members injector that fills the package-visible viewModelFactory field of
 * PaymentUpdateEmailLoadingDialogFragment. It takes the factory from its provider on each
 * injection.
 */
package com.valrario.tipsterpro.ui.earning.dialog;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentUpdateEmailLoadingDialogFragment_MembersInjector implements
    MembersInjector<PaymentUpdateEmailLoadingDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public PaymentUpdateEmailLoadingDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentUpdateEmailLoadingDialogFragment instance) {
    // A new factory is requested from the provider on every injection, so each fragment instance
    // gets whatever the provider supplies at that moment.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static MembersInjector<PaymentUpdateEmailLoadingDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new PaymentUpdateEmailLoadingDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  public static void injectMViewModelFactory(
      PaymentUpdateEmailLoadingDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
