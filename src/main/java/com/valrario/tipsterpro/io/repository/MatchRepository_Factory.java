/*
 * Supplies MatchRepository instances to Dagger: get() builds one from the MatchService the
 * provider returns at call time, create wraps a provider in a new factory, and newMatchRepository
 * builds a repository directly from a ready service.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.MatchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchRepository_Factory implements Factory<MatchRepository> {
  private final Provider<MatchService> matchServiceProvider;

  public MatchRepository_Factory(Provider<MatchService> matchServiceProvider) {
    this.matchServiceProvider = matchServiceProvider;
  }

  @Override
  public MatchRepository get() {
    return new MatchRepository(matchServiceProvider.get());
  }

  public static MatchRepository_Factory create(Provider<MatchService> matchServiceProvider) {
    return new MatchRepository_Factory(matchServiceProvider);
  }

  public static MatchRepository newMatchRepository(MatchService matchService) {
    return new MatchRepository(matchService);
  }
}
