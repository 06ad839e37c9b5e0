/*
 * Builds BetMatchesViewModel from an Application and a MatchRepository. get pulls both from their
 * providers on each call and so returns a new view model each time, create wraps the providers,
 * and newBetMatchesViewModel builds one straight from given values.
 */
package com.valrario.tipsterpro.ui.bet;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetMatchesViewModel_Factory implements Factory<BetMatchesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public BetMatchesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public BetMatchesViewModel get() {
    return new BetMatchesViewModel(applicationProvider.get(), matchRepositoryProvider.get());
  }

  public static BetMatchesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new BetMatchesViewModel_Factory(applicationProvider, matchRepositoryProvider);
  }

  public static BetMatchesViewModel newBetMatchesViewModel(Application application,
      MatchRepository matchRepository) {
    return new BetMatchesViewModel(application, matchRepository);
  }
}
