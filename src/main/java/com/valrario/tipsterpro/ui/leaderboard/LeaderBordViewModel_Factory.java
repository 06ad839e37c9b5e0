/*
 * Creates LeaderBordViewModel instances for dependency injection: get() builds a new view model on
 * each call, using the application and repository its providers return at that moment. create
 * wraps the two providers in a factory, and newLeaderBordViewModel builds a view model directly
 * from ready instances without going through providers.
 */
package com.valrario.tipsterpro.ui.leaderboard;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.LeaderBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderBordViewModel_Factory implements Factory<LeaderBordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeaderBoardRepository> repositoryProvider;

  public LeaderBordViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<LeaderBoardRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaderBordViewModel get() {
    return new LeaderBordViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static LeaderBordViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<LeaderBoardRepository> repositoryProvider) {
    return new LeaderBordViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static LeaderBordViewModel newLeaderBordViewModel(Application application,
      LeaderBoardRepository repository) {
    return new LeaderBordViewModel(application, repository);
  }
}
