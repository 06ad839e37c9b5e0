/*
 * Builds TopTipsViewModel instances for Dagger. get() asks both providers for their current
 * Application and MatchRepository on every call and passes them to the package-private
 * constructor. create only wraps the providers, and newTopTipsViewModel builds a view model
 * straight from instances the caller already has.
 */
package com.valrario.tipsterpro.ui.tip;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.MatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopTipsViewModel_Factory implements Factory<TopTipsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MatchRepository> repositoryProvider;

  public TopTipsViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<MatchRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopTipsViewModel get() {
    // Providers are queried on each call, so whether two view models share a repository depends on
    // how that provider is scoped.
    return new TopTipsViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static TopTipsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<MatchRepository> repositoryProvider) {
    return new TopTipsViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static TopTipsViewModel newTopTipsViewModel(
      Application application,
      MatchRepository repository) {
    return new TopTipsViewModel(application, repository);
  }
}
