/*
 * Dagger provider that builds an UnlockedPeopleViewModel from an Application and an
 * UnlockRepository. The instance form takes both dependencies from its providers, while the static
 * helper builds the view model from values the caller already holds.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.app.Application;

import com.valrario.tipsterpro.io.repository.UnlockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockedPeopleViewModel_Factory implements Factory<UnlockedPeopleViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnlockRepository> repositoryProvider;

  public UnlockedPeopleViewModel_Factory(
      Provider<Application> applicationProvider, Provider<UnlockRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnlockedPeopleViewModel get() {
    // Both providers are asked again on each call, so each get returns a new view model built from
    // whatever they supply at that moment.
    return new UnlockedPeopleViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static UnlockedPeopleViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UnlockRepository> repositoryProvider) {
    return new UnlockedPeopleViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static UnlockedPeopleViewModel newUnlockedPeopleViewModel(
      Application application, UnlockRepository repository) {
    return new UnlockedPeopleViewModel(application, repository);
  }
}
