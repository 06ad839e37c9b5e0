/*
 * Builds MatchBettingViewModel for dependency injection: each get() pulls an Application and a
 * MatchRepository from the stored providers and constructs a new view model. create wraps the two
 * providers in a factory.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchBettingViewModel_Factory implements Factory<MatchBettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public MatchBettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public MatchBettingViewModel get() {
    return new MatchBettingViewModel(applicationProvider.get(), matchRepositoryProvider.get());
  }

  public static MatchBettingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new MatchBettingViewModel_Factory(applicationProvider, matchRepositoryProvider);
  }

  /**
   * Builds a view model directly from dependencies the caller already holds, without going through
   * providers.
   */
  public static MatchBettingViewModel newMatchBettingViewModel(Application application,
      MatchRepository matchRepository) {
    return new MatchBettingViewModel(application, matchRepository);
  }
}
