package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.LeaderBoardService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: get() asks the provider for a LeaderBoardService on every call and builds a new
 * LeaderBoardRepository. Nothing is cached here.
 */
public final class LeaderBoardRepository_Factory implements Factory<LeaderBoardRepository> {
  private final Provider<LeaderBoardService> leaderBoardServiceProvider;

  public LeaderBoardRepository_Factory(Provider<LeaderBoardService> leaderBoardServiceProvider) {
    this.leaderBoardServiceProvider = leaderBoardServiceProvider;
  }

  @Override
  public LeaderBoardRepository get() {
    return new LeaderBoardRepository(leaderBoardServiceProvider.get());
  }

  public static LeaderBoardRepository_Factory create(Provider<LeaderBoardService> leaderBoardServiceProvider) {
    return new LeaderBoardRepository_Factory(leaderBoardServiceProvider);
  }

  public static LeaderBoardRepository newLeaderBoardRepository(LeaderBoardService leaderBoardService) {
    return new LeaderBoardRepository(leaderBoardService);
  }
}
