/*
 * Creates the earnings view model for dependency injection. Every get reads the application and
 * the user repository from their providers and builds a new instance.
 */
package com.valrario.tipsterpro.ui.earning;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningMainViewModel_Factory implements Factory<EarningMainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public EarningMainViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EarningMainViewModel get() {
    // No instance is cached here; each call runs the constructor, which subscribes to the id
    // subject straight away.
    return new EarningMainViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static EarningMainViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
    // Static creation method that only stores the two providers, without resolving either of them.
    return new EarningMainViewModel_Factory(applicationProvider, repositoryProvider);
  }
}
