/*
 * Dagger factory that builds a new EarningDetailViewModel on each get(), taking the application
 * and the repository from their providers at that moment. Because the constructor subscribes at
 * once, every instance it returns already waits for a user id.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningDetailViewModel_Factory implements Factory<EarningDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> repositoryProvider;

  public EarningDetailViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<UserRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EarningDetailViewModel get() {
    // Each call creates a fresh view model. It does not cache the instance.
    return new EarningDetailViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static EarningDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserRepository> repositoryProvider) {
    return new EarningDetailViewModel_Factory(applicationProvider, repositoryProvider);
  }
}
