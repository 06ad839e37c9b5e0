/*
 * Dagger factory for PaymentUpdateEmailViewModel. get() builds a new instance from the application
 * and repository providers. The static proxy builds one from values that are already resolved.
 */
package com.valrario.tipsterpro.ui.earning.dialog;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentUpdateEmailViewModel_Factory implements Factory<PaymentUpdateEmailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PaymentUpdateEmailViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PaymentUpdateEmailViewModel get() {
    // Both providers are queried on each call, so every view model gets the dependencies current
    // at that moment.
    return new PaymentUpdateEmailViewModel(
        applicationProvider.get(), userRepositoryProvider.get());
  }

  public static PaymentUpdateEmailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PaymentUpdateEmailViewModel_Factory(applicationProvider, userRepositoryProvider);
  }

  /** Proxies {@link PaymentUpdateEmailViewModel#PaymentUpdateEmailViewModel} */
  public static PaymentUpdateEmailViewModel newPaymentUpdateEmailViewModel(
      Application application, UserRepository repository) {
    // Lets code outside the package call the package-private constructor.
    return new PaymentUpdateEmailViewModel(application, repository);
  }
}
