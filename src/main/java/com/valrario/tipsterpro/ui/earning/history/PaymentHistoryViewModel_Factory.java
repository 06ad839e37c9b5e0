/*
 * Builds PaymentHistoryViewModel from an application and a UserRepository, taking both from their
 * providers on each get call, so every call creates a new view model.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public PaymentHistoryViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static shortcut that wraps the two providers in a new factory without requesting any value
   * from them.
   */
  public static PaymentHistoryViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    return new PaymentHistoryViewModel_Factory(applicationProvider, repositoryProvider);
  }

  @Override
  public PaymentHistoryViewModel get() {
    return new PaymentHistoryViewModel(applicationProvider.get(), repositoryProvider.get());
  }
}
