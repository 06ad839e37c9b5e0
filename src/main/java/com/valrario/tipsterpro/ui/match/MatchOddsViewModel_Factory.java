/*
 * Supplies MatchOddsViewModel to dependency injection: each get() pulls an Application and a
 * MatchRepository from the stored providers and builds a new view model. create wraps the two
 * providers in a factory.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOddsViewModel_Factory implements Factory<MatchOddsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public MatchOddsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public MatchOddsViewModel get() {
    return new MatchOddsViewModel(applicationProvider.get(), matchRepositoryProvider.get());
  }

  public static MatchOddsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new MatchOddsViewModel_Factory(applicationProvider, matchRepositoryProvider);
  }

  /**
   * Builds a view model directly from dependencies the caller already holds, without using
   * providers.
   */
  public static MatchOddsViewModel newMatchOddsViewModel(Application application,
      MatchRepository matchRepository) {
    return new MatchOddsViewModel(application, matchRepository);
  }
}
