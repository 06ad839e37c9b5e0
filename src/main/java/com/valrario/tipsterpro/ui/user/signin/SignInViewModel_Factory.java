/*
 * Builds SignInViewModel instances for Dagger from two providers, one for the Application and one
 * for the AccountRepository. The static create method wraps those providers in a factory.
 * newSignInViewModel builds a view model directly from values already in hand.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountRepository> repositoryProvider;

  public SignInViewModel_Factory(
      Provider<Application> applicationProvider, Provider<AccountRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // Each call asks both providers for a value and builds a new view model from them, so nothing
    // is cached here.
    return new SignInViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AccountRepository> repositoryProvider) {
    return new SignInViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static SignInViewModel newSignInViewModel(
      Application application, AccountRepository repository) {
    return new SignInViewModel(application, repository);
  }
}
