/*
 * Supplies MatchMetadataViewModel to dependency injection: each get() pulls an Application and a
 * MatchRepository from the stored providers and builds a new view model with them. The static
 * create method wraps the two providers in a new factory.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMetadataViewModel_Factory implements Factory<MatchMetadataViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public MatchMetadataViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  /**
   * The providers are read on every call, not when the factory is made.
   */
  @Override
  public MatchMetadataViewModel get() {
    return new MatchMetadataViewModel(applicationProvider.get(), matchRepositoryProvider.get());
  }

  public static MatchMetadataViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new MatchMetadataViewModel_Factory(applicationProvider, matchRepositoryProvider);
  }
}
