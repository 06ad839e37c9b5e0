/*
 * Supplies TipsListViewModel instances through Dagger's Factory interface. Each get() call builds
 * a fresh view model, taking the Application and MatchRepository from their providers at that
 * moment, so the providers' scoping decides whether the repository is shared.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipsListViewModel_Factory implements Factory<TipsListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> repositoryProvider;

  public TipsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TipsListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchRepository> repositoryProvider) {
    return new TipsListViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Builds a view model directly from already-resolved arguments and leaves the stored providers
   * unused.
   */
  public static TipsListViewModel newTipsListViewModel(Application application,
      MatchRepository repository) {
    return new TipsListViewModel(application, repository);
  }

  @Override
  public TipsListViewModel get() {
    // Nothing is cached, so two calls return two distinct view models.
    return new TipsListViewModel(applicationProvider.get(), repositoryProvider.get());
  }
}
