/*
 * Dagger factory for ShortenUrlViewModel, which needs the application and a FirebaseRepository.
 * get resolves both providers and builds a fresh instance on each call.
 */
package com.valrario.tipsterpro.ui.shorten;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortenUrlViewModel_Factory implements Factory<ShortenUrlViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public ShortenUrlViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public ShortenUrlViewModel get() {
    return new ShortenUrlViewModel(applicationProvider.get(), firebaseRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a factory without building any view model yet.
   */
  public static ShortenUrlViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new ShortenUrlViewModel_Factory(applicationProvider, firebaseRepositoryProvider);
  }

  /**
   * Builds a view model directly from ready instances, bypassing the providers. It can reach the
   * package-private constructor because it is in the same package.
   */
  public static ShortenUrlViewModel newShortenUrlViewModel(
      Application application, FirebaseRepository firebaseRepository) {
    return new ShortenUrlViewModel(application, firebaseRepository);
  }
}
