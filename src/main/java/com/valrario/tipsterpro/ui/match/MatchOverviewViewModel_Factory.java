/*
 * Builds MatchOverviewViewModel for dependency injection. get() takes the current values from the
 * application and repository providers and returns a new ViewModel on every call. Being in the
 * same package gives it access to the package-private constructor.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOverviewViewModel_Factory implements Factory<MatchOverviewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public MatchOverviewViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public MatchOverviewViewModel get() {
    return new MatchOverviewViewModel(applicationProvider.get(), matchRepositoryProvider.get());
  }

  public static MatchOverviewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new MatchOverviewViewModel_Factory(applicationProvider, matchRepositoryProvider);
  }

  /**
   * Same construction as get() but from values passed in directly, without providers.
   */
  public static MatchOverviewViewModel newMatchOverviewViewModel(Application application,
      MatchRepository matchRepository) {
    return new MatchOverviewViewModel(application, matchRepository);
  }
}
