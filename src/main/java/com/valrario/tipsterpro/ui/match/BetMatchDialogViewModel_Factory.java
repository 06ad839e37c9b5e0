/*
 * Builds BetMatchDialogViewModel instances from Application and MatchRepository providers. create
 * wraps the two providers. newBetMatchDialogViewModel calls the package-private constructor
 * directly, for callers that already hold both dependencies.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetMatchDialogViewModel_Factory implements Factory<BetMatchDialogViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public BetMatchDialogViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public BetMatchDialogViewModel get() {
    // There is no caching here: each get asks both providers again and returns a new view model.
    // Whether the view model lives across configuration changes is up to the ViewModelProvider
    // that calls this factory.
    return newBetMatchDialogViewModel(applicationProvider.get(), matchRepositoryProvider.get());
  }

  public static BetMatchDialogViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new BetMatchDialogViewModel_Factory(applicationProvider, matchRepositoryProvider);
  }

  public static BetMatchDialogViewModel newBetMatchDialogViewModel(Application application,
      MatchRepository matchRepository) {
    return new BetMatchDialogViewModel(application, matchRepository);
  }
}
